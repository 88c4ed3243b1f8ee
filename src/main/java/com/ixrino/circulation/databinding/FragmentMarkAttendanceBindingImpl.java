/*
 * mapBindings walks the root and places views in an eight-slot array by the id-to-slot table. The
 * private constructor hands those views to the superclass fields and keeps the root ScrollView.
 * mDirtyFlags starts with every bit set, and invalidateAll narrows it to bit 1 and requests a
 * rebind. executeBindings only clears the flags under the lock, which hasPendingBindings reads.
 * setVariable and onFieldChange store and observe nothing.
 */
package com.ixrino.circulation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrino.circulation.R;

/**
 * Binding for fragment_mark_attendance. The layout declares no variables or observed fields, so
 * the dirty state is a single bit and a rebind changes no view.
 */
public class FragmentMarkAttendanceBindingImpl extends FragmentMarkAttendanceBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root ScrollView and slots 1 to 7 are the id views, in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_calendar, 1);
        sViewsWithIds.put(R.id.tv_todayDate, 2);
        sViewsWithIds.put(R.id.tv_today, 3);
        sViewsWithIds.put(R.id.button_checkin_checkout, 4);
        sViewsWithIds.put(R.id.tv_avergeTime, 5);
        sViewsWithIds.put(R.id.tv_pre, 6);
        sViewsWithIds.put(R.id.calendarView, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentMarkAttendanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus seven id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMarkAttendanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of FragmentMarkAttendanceBinding, not slot order.
        super(bindingComponent, root, 0
            , (com.ixrino.circulation.utils.CustomButton) bindings[4]
            , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.ixrino.circulation.utils.CustomTextView) bindings[5]
            , (com.ixrino.circulation.utils.CustomTextView) bindings[6]
            , (com.ixrino.circulation.utils.CustomTextView) bindings[3]
            , (com.ixrino.circulation.utils.CustomTextView) bindings[2]
            );
        // The root sits in slot 0 because it has no id in sViewsWithIds.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that data binding read while mapping; setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with bit 1, the only flag this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that executeBindings uses to clear the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, since the layout has no variables; the call reports true for every
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so hasPendingBindings turns false; the
        // copy is not used further.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
