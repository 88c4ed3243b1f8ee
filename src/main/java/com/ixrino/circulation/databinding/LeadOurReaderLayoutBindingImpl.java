/*
 * Locates the root and 16 id'd views of the our-reader layout, casts them and passes them to the
 * parent constructor, then schedules a first pass. It keeps one dirty flag, read and written under
 * the instance lock. The layout has no variables or observable fields. An executed pass only
 * clears that flag, and the views stay as callers set them.
 */
package com.ixrino.circulation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrino.circulation.R;

public class LeadOurReaderLayoutBindingImpl extends LeadOurReaderLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spotGiftCheckBox, 1);
        sViewsWithIds.put(R.id.giftOurReaderLayout, 2);
        sViewsWithIds.put(R.id.giftText, 3);
        sViewsWithIds.put(R.id.giftOurReaderSpinner, 4);
        sViewsWithIds.put(R.id.giftOurReaderEditText, 5);
        sViewsWithIds.put(R.id.giftTextStatus, 6);
        sViewsWithIds.put(R.id.giftOurReaderStatusSpinner, 7);
        sViewsWithIds.put(R.id.giftOurReaderStatusEditText, 8);
        sViewsWithIds.put(R.id.otpLayout, 9);
        sViewsWithIds.put(R.id.generateOtpButton, 10);
        sViewsWithIds.put(R.id.rl_link_reader, 11);
        sViewsWithIds.put(R.id.text_customer_not_share, 12);
        sViewsWithIds.put(R.id.text_customer_not_share_link, 13);
        sViewsWithIds.put(R.id.otpEditText, 14);
        sViewsWithIds.put(R.id.click_image_reader, 15);
        sViewsWithIds.put(R.id.otherOurReaderRemarksTextView, 16);
    }

    public LeadOurReaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 17 is the root plus the 16 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LeadOurReaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts pick slots by the table above; for example, giftOurReaderEditText was put at 5, so
        // bindings[5] is cast to EditText and passed as the fourth view argument.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[15]
            , (com.ixrino.circulation.utils.CustomButton) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ixrino.circulation.utils.CustomSearchableSpinner) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (com.ixrino.circulation.utils.CustomSearchableSpinner) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[16]
            , (com.ixrino.circulation.utils.CustomEditText) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.CheckBox) bindings[1]
            , (com.ixrino.circulation.utils.CustomTextView) bindings[12]
            , (com.ixrino.circulation.utils.CustomTextView) bindings[13]
            );
        // Clears the layout marker tag on the root; setRootTag then stores this binding on it for
        // later lookup from the view.
        this.alreadyReaderLayout.setTag(null);
        setRootTag(root);
        // A fresh binding starts with a rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag bit in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means a concurrent invalidateAll sets the flag again
            // afterwards rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
