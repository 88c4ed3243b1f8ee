/*
 * Implements the make-entry binding. The public constructor maps the view tree into a 32-slot
 * array keyed by sViewsWithIds. The private constructor keeps slot 0, the root, for itself and
 * passes the other 31 views, cast to their types, to FragmentMakeEntryBinding in that class's
 * parameter order. Construction ends by tagging the root with this binding and queuing a rebind.
 * With no variables or observable fields, the dirty flags only track whether a rebind is pending,
 * and they are read and cleared under the instance lock.
 */
package com.ixrino.circulation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public  class FragmentMakeEntryBindingImpl extends FragmentMakeEntryBinding  {

    /**
     * No included binding layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =  null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so ids start at 1 and the public constructor sizes the
        // array at 31 plus one, which is 32.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixrino.circulation.R.id.tv_paymode, 1);
        sViewsWithIds.put(com.ixrino.circulation.R.id.radiogroup, 2);
        sViewsWithIds.put(com.ixrino.circulation.R.id.rb_cash, 3);
        sViewsWithIds.put(com.ixrino.circulation.R.id.rb_dd, 4);
        // rb_cheque takes slot 5 and rb_dd takes slot 4. The private constructor must respect this
        // even though rbCheque comes before rbDd in the parameter list.
        sViewsWithIds.put(com.ixrino.circulation.R.id.rb_cheque, 5);
        sViewsWithIds.put(com.ixrino.circulation.R.id.rb_wallet, 6);
        sViewsWithIds.put(com.ixrino.circulation.R.id.ti_main_centre, 7);
        sViewsWithIds.put(com.ixrino.circulation.R.id.mainCentreEditText, 8);
        sViewsWithIds.put(com.ixrino.circulation.R.id.ti_agent_name, 9);
        sViewsWithIds.put(com.ixrino.circulation.R.id.agentNameEditText, 10);
        sViewsWithIds.put(com.ixrino.circulation.R.id.ti_ci_name, 11);
        sViewsWithIds.put(com.ixrino.circulation.R.id.ciNameEditText, 12);
        sViewsWithIds.put(com.ixrino.circulation.R.id.ti_agent_mobile, 13);
        sViewsWithIds.put(com.ixrino.circulation.R.id.agenNumberEditText, 14);
        sViewsWithIds.put(com.ixrino.circulation.R.id.ti_agent_station, 15);
        sViewsWithIds.put(com.ixrino.circulation.R.id.agenstationEditText, 16);
        sViewsWithIds.put(com.ixrino.circulation.R.id.ti_amount, 17);
        sViewsWithIds.put(com.ixrino.circulation.R.id.amountEditText, 18);
        sViewsWithIds.put(com.ixrino.circulation.R.id.ti_dd, 19);
        sViewsWithIds.put(com.ixrino.circulation.R.id.ddEditText, 20);
        sViewsWithIds.put(com.ixrino.circulation.R.id.ti_bank_name, 21);
        sViewsWithIds.put(com.ixrino.circulation.R.id.bankNameEditText, 22);
        sViewsWithIds.put(com.ixrino.circulation.R.id.ti_dd_no, 23);
        sViewsWithIds.put(com.ixrino.circulation.R.id.ddNoEditText, 24);
        sViewsWithIds.put(com.ixrino.circulation.R.id.rl_image, 25);
        sViewsWithIds.put(com.ixrino.circulation.R.id.cl1, 26);
        sViewsWithIds.put(com.ixrino.circulation.R.id.document_image_front, 27);
        sViewsWithIds.put(com.ixrino.circulation.R.id.upload_icon_front, 28);
        sViewsWithIds.put(com.ixrino.circulation.R.id.select_icon_front, 29);
        sViewsWithIds.put(com.ixrino.circulation.R.id.img_delete, 30);
        // ll_button gets slot 31, the highest index of the 32-entry array.
        sViewsWithIds.put(com.ixrino.circulation.R.id.ll_button, 31);
    }
    /**
     * The root RelativeLayout, read from slot 0 of the mapped array.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMakeEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 32 must equal the highest slot plus one; adding an id to sViewsWithIds means
        // raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentMakeEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FragmentMakeEntryBinding's parameter order, not slot order. For
        // example, the 16th view argument is bindings[5], the rb_cheque view cast to
        // AppCompatRadioButton, which becomes rbCheque. Swapping two same-typed entries would
        // still compile but bind the wrong view. The 0 is the local field count, which matches the
        // empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.RelativeLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.RadioGroup) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[25]
            , (com.ixrino.circulation.utils.CustomTextView) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.ixrino.circulation.utils.CustomTextView) bindings[1]
            , (com.ixrino.circulation.utils.CustomTextView) bindings[28]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag then records this binding on the
        // root so bind can return it for the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes the write visible to hasPendingBindings and executeBindings;
        // requestRebind is called after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, which holds from construction until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; the id and value are not stored and the call returns
        // true for any input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no case to match and the method returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero inside the lock means an invalidateAll racing with this pass
        // is either consumed here or left pending for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All 64 bits start set; the constructor's invalidateAll narrows this to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
