/*
 * Connects the inflated offtake layout to its binding. mapBindings fills a twelve-slot array from
 * one walk of the view tree, and the private constructor casts the slots into the parent's view
 * fields. The root CoordinatorLayout in slot 0 becomes the parent's container field, so there is
 * no separate root field here. Construction ends with invalidateAll, which sets the flag and
 * requests a pass; hasPendingBindings reports true until executeBindings clears it.
 */
package com.ixrino.circulation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrino.circulation.R;

/**
 * Binding for fragment_vendor_offtake_layout. It has no variables or observed fields:
 * the dirty state is a single bit and a rebind changes no view.
 */
public class FragmentVendorOfftakeLayoutBindingImpl extends FragmentVendorOfftakeLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the id views follow in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar1, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.et_Date, 3);
        sViewsWithIds.put(R.id.et_centre, 4);
        sViewsWithIds.put(R.id.tv_pub, 5);
        sViewsWithIds.put(R.id.rl_radio_group, 6);
        sViewsWithIds.put(R.id.tv_et, 7);
        sViewsWithIds.put(R.id.et_edition, 8);
        sViewsWithIds.put(R.id.ll, 9);
        sViewsWithIds.put(R.id.rv_offtake, 10);
        sViewsWithIds.put(R.id.submit, 11);
    }

    public FragmentVendorOfftakeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root plus the eleven ids above. A view id added to the layout needs both a map
        // entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentVendorOfftakeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's parameter order, so etCentre takes slot 4 before etDate takes
        // slot 3.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.ixrino.circulation.utils.RelativeRadioGroup) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // The tag is cleared before setRootTag stores this binding in the root's tag; the other
        // order would erase the binding.
        this.container.setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock is the whole pass, since nothing in this
            // layout is bound to data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
