/*
 * Connects the views of the lead-interested form to a binding object and keeps one nested binding,
 * for the included upload_document_layout, in step with it. The public constructor has mapBindings
 * walk the inflated tree into a 53-slot array, guided by the include table and the id-to-slot
 * table built in the static block. The private constructor then hands those slots to the
 * superclass as typed views. Dirty state is a long guarded by synchronized(this): invalidateAll
 * and onFieldChange set bits, hasPendingBindings reads them, and executeBindings clears them and
 * flushes the nested binding.
 */
package com.ixrino.circulation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrino.circulation.R;

public class LeadInterestedLayoutBindingImpl extends LeadInterestedLayoutBinding {

    /**
     * Tells mapBindings which layouts are included where; it is sized to 53, matching the slot
     * count the public constructor asks for.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The size must equal the count passed to mapBindings. Slots run 0 to 52: slot 0 is the
        // root, slot 1 is the view hosting the include, slot 2 is the included binding, and slots
        // 3 to 52 are the id'd views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(53);
        // Inside the view at slot 1, upload_document_layout is included and its binding goes to
        // slot 2. That slot is the only UploadDocumentLayoutBinding passed to the superclass,
        // where it is read back as uploadLayout.
        sIncludes.setIncludes(1, new String[]{"upload_document_layout"}, new int[]{2}, new int[]{R.layout.upload_document_layout});
        // Maps each view id to its slot; adding a view to the constructor call needs a matching
        // entry here. For example, R.id.amountEditText lands in slot 12 and reaches the superclass
        // as bindings[12] cast to EditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.manualFormNoEditText, 3);
        sViewsWithIds.put(R.id.bookingFormNoLayout, 4);
        sViewsWithIds.put(R.id.bookingFormNoEditText, 5);
        sViewsWithIds.put(R.id.publicationLayout, 6);
        sViewsWithIds.put(R.id.publicationSpinner, 7);
        sViewsWithIds.put(R.id.publicationEditText, 8);
        sViewsWithIds.put(R.id.schemesSpinner, 9);
        sViewsWithIds.put(R.id.schemesEditText, 10);
        sViewsWithIds.put(R.id.quantityEditText, 11);
        sViewsWithIds.put(R.id.amountEditText, 12);
        sViewsWithIds.put(R.id.bookingTypeSpinner, 13);
        sViewsWithIds.put(R.id.bookingTypeEditText, 14);
        sViewsWithIds.put(R.id.oldCouponNoLayout, 15);
        sViewsWithIds.put(R.id.oldCouponNoEditText, 16);
        sViewsWithIds.put(R.id.paymentModeSpinner, 17);
        sViewsWithIds.put(R.id.paymentMode, 18);
        sViewsWithIds.put(R.id.paymentModeEditText, 19);
        sViewsWithIds.put(R.id.llPayModeNumber, 20);
        sViewsWithIds.put(R.id.payModeNoEditText, 21);
        sViewsWithIds.put(R.id.llStatus, 22);
        sViewsWithIds.put(R.id.statusEditText, 23);
        sViewsWithIds.put(R.id.llreferenceId, 24);
        sViewsWithIds.put(R.id.refenceNumber, 25);
        sViewsWithIds.put(R.id.centerSpinner, 26);
        sViewsWithIds.put(R.id.centerEditText, 27);
        sViewsWithIds.put(R.id.vendorSpinner, 28);
        sViewsWithIds.put(R.id.vendorEditText, 29);
        sViewsWithIds.put(R.id.spotGiftInterestedCheckBox, 30);
        sViewsWithIds.put(R.id.giftLayout, 31);
        sViewsWithIds.put(R.id.giftTextInterseted, 32);
        sViewsWithIds.put(R.id.giftSpinner, 33);
        sViewsWithIds.put(R.id.giftEditText, 34);
        sViewsWithIds.put(R.id.giftTextStatusInterested, 35);
        sViewsWithIds.put(R.id.giftStatusSpinner, 36);
        sViewsWithIds.put(R.id.giftStatusEditText, 37);
        sViewsWithIds.put(R.id.uploadDocumentButton, 38);
        sViewsWithIds.put(R.id.uploadedFilesLayout, 39);
        sViewsWithIds.put(R.id.otpLayoutInterested, 40);
        sViewsWithIds.put(R.id.customer_mobile_et, 41);
        sViewsWithIds.put(R.id.generateOtpButtonInterested, 42);
        sViewsWithIds.put(R.id.rl_link, 43);
        sViewsWithIds.put(R.id.text_customer_not_share, 44);
        sViewsWithIds.put(R.id.text_customer_not_share_link, 45);
        sViewsWithIds.put(R.id.otpEditTextInterested, 46);
        sViewsWithIds.put(R.id.click_image, 47);
        sViewsWithIds.put(R.id.signatureLayout, 48);
        sViewsWithIds.put(R.id.signaturesImage, 49);
        sViewsWithIds.put(R.id.signatureText, 50);
        sViewsWithIds.put(R.id.signatureImage, 51);
        sViewsWithIds.put(R.id.otherInterestedRemarksTextView, 52);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Used when the layout is inflated: mapBindings fills the 53-entry array from root, and the
     * private constructor turns that array into fields.
     */
    public LeadInterestedLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }

    private LeadInterestedLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable field id 0 for the included binding, which
        // onFieldChange handles. Each cast must match the view class in the layout or construction
        // fails with ClassCastException. Arguments follow the superclass parameter order, not slot
        // order.
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[12]
                , (android.widget.EditText) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.EditText) bindings[14]
                , (com.ixrino.circulation.utils.CustomSearchableSpinner) bindings[13]
                , (android.widget.EditText) bindings[27]
                , (com.ixrino.circulation.utils.CustomSearchableSpinner) bindings[26]
                , (android.widget.ImageView) bindings[47]
                , (com.ixrino.circulation.utils.CustomEditText) bindings[41]
                , (com.ixrino.circulation.utils.CustomButton) bindings[42]
                , (android.widget.EditText) bindings[34]
                , (android.widget.LinearLayout) bindings[31]
                , (com.ixrino.circulation.utils.CustomSearchableSpinner) bindings[33]
                , (android.widget.EditText) bindings[37]
                , (com.ixrino.circulation.utils.CustomSearchableSpinner) bindings[36]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[35]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[16]
                , (android.widget.LinearLayout) bindings[15]
                , (com.ixrino.circulation.utils.CustomEditText) bindings[52]
                , (com.ixrino.circulation.utils.CustomEditText) bindings[46]
                , (android.widget.LinearLayout) bindings[40]
                , (android.widget.EditText) bindings[21]
                , (android.widget.EditText) bindings[18]
                , (android.widget.EditText) bindings[19]
                , (com.ixrino.circulation.utils.CustomSearchableSpinner) bindings[17]
                , (android.widget.EditText) bindings[8]
                , (android.widget.LinearLayout) bindings[6]
                , (com.ixrino.circulation.utils.CustomSearchableSpinner) bindings[7]
                , (android.widget.EditText) bindings[11]
                , (android.widget.EditText) bindings[25]
                , (android.widget.RelativeLayout) bindings[43]
                , (android.widget.EditText) bindings[10]
                , (com.ixrino.circulation.utils.CustomSearchableSpinner) bindings[9]
                , (android.widget.ImageView) bindings[51]
                , (android.widget.RelativeLayout) bindings[48]
                , (android.widget.TextView) bindings[50]
                , (android.widget.ImageView) bindings[49]
                , (android.widget.CheckBox) bindings[30]
                , (android.widget.EditText) bindings[23]
                , (com.ixrino.circulation.utils.CustomTextView) bindings[44]
                , (com.ixrino.circulation.utils.CustomTextView) bindings[45]
                , (android.widget.Button) bindings[38]
                , (com.ixrino.circulation.databinding.UploadDocumentLayoutBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[39]
                , (android.widget.EditText) bindings[29]
                , (com.ixrino.circulation.utils.CustomSearchableSpinner) bindings[28]
        );
        // The root and slot-1 views carry layout tags that mapBindings reads to find them; those
        // tags are reset to null once mapping is done.
        this.interestedLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers this binding on root, so looking up the binding from that view later returns
        // this object.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replaces that with the
        // single invalidate-all bit, and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything, and bit 0x1 marks a change reported by the included
            // binding. So invalidateAll followed by such a change leaves the flags at 0x3.
            mDirtyFlags = 0x2L;
        }
        // The nested binding keeps its own flags, so it has to be invalidated as well or its views
        // would miss the full rebind.
        uploadLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock the writers use, so a bit set on another
            // thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too, because executeBindings
        // flushes it.
        if (uploadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same owner as this binding.
        uploadLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included upload binding, the only observed field given the
            // count of 1 passed to the superclass.
            case 0:
                return onChangeUploadLayout((com.ixrino.circulation.databinding.UploadDocumentLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUploadLayout(com.ixrino.circulation.databinding.UploadDocumentLayoutBinding UploadLayout, int fieldId) {
        // Field id 0 marks a change to the whole object: it sets bit 0x1 and returns true so a
        // rebind is requested. Any other field id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set and keeps no value; this class has no variable fields
        // to assign.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so changes that arrive during the
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flushes the included layout's pending bindings, which is the only view work this pass
        // performs.
        executeBindingsOn(uploadLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
