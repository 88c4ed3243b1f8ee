/*
 * Concrete binding for pending_for_redeem_layout. mapBindings fills an 18-slot array from the id
 * table, with the root in slot 0 and the 17 listed views in slots 1 to 17. The private constructor
 * passes those views to the parent by slot. Because the root is the container field, no separate
 * root field is kept. After construction the root carries this binding and the dirty flag is set,
 * and executeBindings only takes and clears that flag.
 */
package com.ixrino.circulation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrino.circulation.R;

public class PendingForRedeemLayoutBindingImpl extends PendingForRedeemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so null is passed on to mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of the ids, from tv_summary at 1 to btn_redeem at 17.
        sViewsWithIds.put(R.id.tv_summary, 1);
        sViewsWithIds.put(R.id.totalCard, 2);
        sViewsWithIds.put(R.id.tv_totalcount, 3);
        sViewsWithIds.put(R.id.tv_totalcountvalue, 4);
        sViewsWithIds.put(R.id.tv_totalAmount, 5);
        sViewsWithIds.put(R.id.tv_totalAmountValue, 6);
        sViewsWithIds.put(R.id.redeemCard, 7);
        sViewsWithIds.put(R.id.tv_redeem, 8);
        sViewsWithIds.put(R.id.tv_redeemValue, 9);
        sViewsWithIds.put(R.id.tv_redeemAmount, 10);
        sViewsWithIds.put(R.id.tv_redeemAmountValue, 11);
        sViewsWithIds.put(R.id.pendingCard, 12);
        sViewsWithIds.put(R.id.tv_pending, 13);
        sViewsWithIds.put(R.id.tv_pendingValue, 14);
        sViewsWithIds.put(R.id.tv_pendingAmount, 15);
        sViewsWithIds.put(R.id.tv_pendingAmountValue, 16);
        // The highest slot is 17, so mapBindings is told 18. Any new id needs that count raised.
        sViewsWithIds.put(R.id.btn_redeem, 17);
    }

    public PendingForRedeemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PendingForRedeemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, btnRedeem, the first view parameter, comes from bindings[17], the slot
        // btn_redeem received. container comes from bindings[0], the root.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.ixrino.circulation.utils.CustomTextView) bindings[13]
            , (com.ixrino.circulation.utils.CustomTextView) bindings[15]
            , (com.ixrino.circulation.utils.CustomTextView) bindings[16]
            , (com.ixrino.circulation.utils.CustomTextView) bindings[14]
            , (com.ixrino.circulation.utils.CustomTextView) bindings[8]
            , (com.ixrino.circulation.utils.CustomTextView) bindings[10]
            , (com.ixrino.circulation.utils.CustomTextView) bindings[11]
            , (com.ixrino.circulation.utils.CustomTextView) bindings[9]
            , (com.ixrino.circulation.utils.CustomTextView) bindings[1]
            , (com.ixrino.circulation.utils.CustomTextView) bindings[5]
            , (com.ixrino.circulation.utils.CustomTextView) bindings[6]
            , (com.ixrino.circulation.utils.CustomTextView) bindings[3]
            , (com.ixrino.circulation.utils.CustomTextView) bindings[4]
            );
        // container is the root, so this clears the root's tag before setRootTag stores the
        // binding on it.
        this.container.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting value to 0x1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero until executeBindings has run after the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the local field count is 0), so every call returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Uses the same lock as invalidateAll, so a request made after the reset sets the flag
        // again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
