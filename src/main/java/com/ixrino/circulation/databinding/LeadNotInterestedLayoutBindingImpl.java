/*
 * Locates the root and 18 id'd views of the not-interested layout in an inflated tree, casts each
 * to its field type and passes them to the parent constructor. It keeps a single dirty flag in the
 * data-binding cycle, guarded by the instance lock. No variables or observable fields are
 * declared. An executed pass only clears the flag, so the views keep whatever state callers give
 * them.
 */
package com.ixrino.circulation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrino.circulation.R;

public class LeadNotInterestedLayoutBindingImpl extends LeadNotInterestedLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns each id a slot in the mapped array, starting at 1 because slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spotGiftCheckBoxNot, 1);
        sViewsWithIds.put(R.id.giftNotInterstedLayout, 2);
        sViewsWithIds.put(R.id.giftTextIntersected, 3);
        sViewsWithIds.put(R.id.giftNotInterstedSpinner, 4);
        sViewsWithIds.put(R.id.giftNotEditText, 5);
        sViewsWithIds.put(R.id.giftTextStatusNot, 6);
        sViewsWithIds.put(R.id.giftNotStatusSpinner, 7);
        sViewsWithIds.put(R.id.giftNotStatusEditText, 8);
        sViewsWithIds.put(R.id.otpNotLayout, 9);
        sViewsWithIds.put(R.id.generateOtpNotButton, 10);
        sViewsWithIds.put(R.id.rl_link_not, 11);
        sViewsWithIds.put(R.id.text_customer_not_share, 12);
        sViewsWithIds.put(R.id.text_customer_not_share_link, 13);
        sViewsWithIds.put(R.id.otpNotEditText, 14);
        sViewsWithIds.put(R.id.click_image_not, 15);
        sViewsWithIds.put(R.id.remarksTextView, 16);
        sViewsWithIds.put(R.id.remarksFlexLayout, 17);
        sViewsWithIds.put(R.id.otherRemarksTextView, 18);
    }

    public LeadNotInterestedLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 19 is the root plus the 18 ids above; adding an id to the layout needs a new slot
        // here and a matching cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LeadNotInterestedLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot the id was given above; for example, giftNotEditText was put at
        // 5, so bindings[5] is cast to EditText and passed as the third view argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (com.ixrino.circulation.utils.CustomButton) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ixrino.circulation.utils.CustomSearchableSpinner) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (com.ixrino.circulation.utils.CustomSearchableSpinner) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[18]
            , (com.ixrino.circulation.utils.CustomEditText) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.flexbox.FlexboxLayout) bindings[17]
            , (android.widget.AutoCompleteTextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.CheckBox) bindings[1]
            , (com.ixrino.circulation.utils.CustomTextView) bindings[12]
            , (com.ixrino.circulation.utils.CustomTextView) bindings[13]
            );
        // Removes the layout marker tag from the root; setRootTag then stores this binding there
        // so it can be recovered from the view.
        this.notInterestedLayout.setTag(null);
        setRootTag(root);
        // Ensures the new binding starts with a pending rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the single flag bit; there are no variable bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no id ever reaches this switch.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps an invalidateAll from another thread from being
            // overwritten mid-pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
