/*
 * Binds the lead list filter layout. The static block assigns each id'd view a slot from 1 to 53,
 * the public constructor has mapBindings collect 54 slots from the inflated root, and the private
 * constructor passes them to LeadListFilterLayoutBinding in that class's alphabetical parameter
 * order. The layout has no includes, observed fields or variables, so the dirty flags only track a
 * pending full rebind. invalidateAll sets the single bit, hasPendingBindings reports it and
 * executeBindings clears it, all under synchronized(this).
 */
package com.ixrino.circulation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrino.circulation.R;

public class LeadListFilterLayoutBindingImpl extends LeadListFilterLayoutBinding {

    /**
     * Null because this layout includes no other layout, so mapBindings has no nested binding to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, which has no entry here, and the ids take 1 to 53 in the order
        // listed. Each filter row occupies four consecutive slots, such as ll_bu, buText,
        // selectedBu and view3 at 6 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.startDateEditText, 2);
        sViewsWithIds.put(R.id.endDateEditText, 3);
        sViewsWithIds.put(R.id.ll_general_text, 4);
        sViewsWithIds.put(R.id.ll_general, 5);
        sViewsWithIds.put(R.id.ll_bu, 6);
        sViewsWithIds.put(R.id.buText, 7);
        sViewsWithIds.put(R.id.selectedBu, 8);
        sViewsWithIds.put(R.id.view3, 9);
        sViewsWithIds.put(R.id.ll_location, 10);
        sViewsWithIds.put(R.id.locationText, 11);
        sViewsWithIds.put(R.id.selectedLocation, 12);
        sViewsWithIds.put(R.id.view4, 13);
        sViewsWithIds.put(R.id.ll_city, 14);
        sViewsWithIds.put(R.id.cityText, 15);
        sViewsWithIds.put(R.id.selectedCity, 16);
        sViewsWithIds.put(R.id.view5, 17);
        sViewsWithIds.put(R.id.ll_region, 18);
        sViewsWithIds.put(R.id.regionText, 19);
        sViewsWithIds.put(R.id.selectedregion, 20);
        sViewsWithIds.put(R.id.view6, 21);
        sViewsWithIds.put(R.id.ll_zone, 22);
        sViewsWithIds.put(R.id.zoneText, 23);
        sViewsWithIds.put(R.id.selectedzone, 24);
        sViewsWithIds.put(R.id.view7, 25);
        sViewsWithIds.put(R.id.ll_main_center, 26);
        sViewsWithIds.put(R.id.maincentreText, 27);
        sViewsWithIds.put(R.id.selectedMainCentres, 28);
        sViewsWithIds.put(R.id.view8, 29);
        sViewsWithIds.put(R.id.ll_center, 30);
        sViewsWithIds.put(R.id.centerText, 31);
        sViewsWithIds.put(R.id.selectedcenter, 32);
        sViewsWithIds.put(R.id.view9, 33);
        sViewsWithIds.put(R.id.ll_scheme, 34);
        sViewsWithIds.put(R.id.schemetext, 35);
        sViewsWithIds.put(R.id.selectedscheme, 36);
        sViewsWithIds.put(R.id.view10, 37);
        // The booking type, interest status and delivery RadioButtons take slots 38 to 40, 41 to
        // 46 and 47 to 49.
        sViewsWithIds.put(R.id.bookingTypeAll, 38);
        sViewsWithIds.put(R.id.bookingTypeFresh, 39);
        sViewsWithIds.put(R.id.bookingTypeRenewal, 40);
        sViewsWithIds.put(R.id.isInterestedRadioButton, 41);
        sViewsWithIds.put(R.id.followUpRadioButton, 42);
        sViewsWithIds.put(R.id.isNotInterestedRadioButton, 43);
        sViewsWithIds.put(R.id.alreadyReaderRadioButton, 44);
        sViewsWithIds.put(R.id.noResponseRadioButton, 45);
        sViewsWithIds.put(R.id.allRadioButton, 46);
        sViewsWithIds.put(R.id.rb_all, 47);
        sViewsWithIds.put(R.id.rb_delivered, 48);
        sViewsWithIds.put(R.id.rb_not_delivered, 49);
        sViewsWithIds.put(R.id.et_designation, 50);
        sViewsWithIds.put(R.id.bottom_layout, 51);
        // cancelButton and applyButton take the last two slots, 52 and 53, which makes 53 the
        // highest index and 54 the array size.
        sViewsWithIds.put(R.id.cancelButton, 52);
        sViewsWithIds.put(R.id.applyButton, 53);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LeadListFilterLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 54 is one more than the highest slot, 53, so every index the private constructor reads
        // exists in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }

    private LeadListFilterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // cases. Arguments follow the superclass parameter order, not slot order. The first is
        // bindings[46], filled from R.id.allRadioButton, for the allRadioButton field, and the
        // second is bindings[44] for alreadyReaderRadioButton.
        super(bindingComponent, root, 0
                , (android.widget.RadioButton) bindings[46]
                , (android.widget.RadioButton) bindings[44]
                , (android.widget.Button) bindings[53]
                , (android.widget.RadioButton) bindings[38]
                , (android.widget.RadioButton) bindings[39]
                , (android.widget.RadioButton) bindings[40]
                , (android.widget.LinearLayout) bindings[51]
                , (android.widget.CheckedTextView) bindings[7]
                , (android.widget.Button) bindings[52]
                , (android.widget.CheckedTextView) bindings[31]
                , (android.widget.CheckedTextView) bindings[15]
                , (android.widget.EditText) bindings[3]
                , (com.ixrino.circulation.utils.CustomTextView) bindings[50]
                , (android.widget.RadioButton) bindings[42]
                , (android.widget.RadioButton) bindings[41]
                , (android.widget.RadioButton) bindings[43]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.CheckedTextView) bindings[11]
                , (android.widget.CheckedTextView) bindings[27]
                , (android.widget.RadioButton) bindings[45]
                , (android.widget.RadioButton) bindings[47]
                , (android.widget.RadioButton) bindings[48]
                , (android.widget.RadioButton) bindings[49]
                , (android.widget.CheckedTextView) bindings[19]
                , (android.widget.CheckedTextView) bindings[35]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[24]
                , (android.widget.EditText) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.view.View) bindings[37]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[25]
                , (android.view.View) bindings[29]
                , (android.view.View) bindings[33]
                , (android.widget.CheckedTextView) bindings[23]
        );
        // The root LinearLayout is kept in a private field because the superclass declares no
        // field for it; its layout tag is reset to null after mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on root so it can be found from that view later, then marks
        // everything dirty and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, meaning rebind everything; no second bit is needed because no
            // field or include can report a change.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no nested binding, this binding's own flags alone decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores no value; the superclass declares no variable fields
        // to assign.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because the local field count is 0, so every call returns false and no rebind is
        // requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. With no bound expressions, clearing
            // them is all a pass does, so hasPendingBindings returns false until invalidateAll
            // runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
