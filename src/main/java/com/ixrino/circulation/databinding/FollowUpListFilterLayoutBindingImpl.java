/*
 * Binds the follow-up list filter layout to its views. The public constructor maps the inflated
 * tree into a 47-slot array keyed by sViewsWithIds. The private constructor then casts each slot
 * to its widget type and passes it to the base class in that class's parameter order. When
 * construction ends, the root carries this binding as its tag and a rebind is queued. The layout
 * binds no variables or observable fields, so the dirty flags only record and clear that a rebind
 * was requested, under a lock on the instance.
 */
package com.ixrino.circulation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public  class FollowUpListFilterLayoutBindingImpl extends FollowUpListFilterLayoutBinding  {

    /**
     * The layout includes no other binding layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =  null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // numbering starts at 1 and the array needs 46 ids plus one, which is 47 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.toolbar goes to slot 1, and the private constructor later casts
        // bindings[1] to a Toolbar.
        sViewsWithIds.put(com.ixrino.circulation.R.id.toolbar, 1);
        sViewsWithIds.put(com.ixrino.circulation.R.id.toggle, 2);
        sViewsWithIds.put(com.ixrino.circulation.R.id.addedDate, 3);
        sViewsWithIds.put(com.ixrino.circulation.R.id.taskDate, 4);
        sViewsWithIds.put(com.ixrino.circulation.R.id.ll_addedDate, 5);
        sViewsWithIds.put(com.ixrino.circulation.R.id.startDateEditText, 6);
        sViewsWithIds.put(com.ixrino.circulation.R.id.endDateEditText, 7);
        sViewsWithIds.put(com.ixrino.circulation.R.id.ll_taskDate, 8);
        sViewsWithIds.put(com.ixrino.circulation.R.id.taskStartDateEditText, 9);
        sViewsWithIds.put(com.ixrino.circulation.R.id.taskEndDateEditText, 10);
        sViewsWithIds.put(com.ixrino.circulation.R.id.ll_general_text, 11);
        sViewsWithIds.put(com.ixrino.circulation.R.id.ll_general, 12);
        sViewsWithIds.put(com.ixrino.circulation.R.id.ll_bu, 13);
        sViewsWithIds.put(com.ixrino.circulation.R.id.buText, 14);
        sViewsWithIds.put(com.ixrino.circulation.R.id.selectedBu, 15);
        sViewsWithIds.put(com.ixrino.circulation.R.id.view3, 16);
        sViewsWithIds.put(com.ixrino.circulation.R.id.ll_location, 17);
        sViewsWithIds.put(com.ixrino.circulation.R.id.locationText, 18);
        sViewsWithIds.put(com.ixrino.circulation.R.id.selectedLocation, 19);
        sViewsWithIds.put(com.ixrino.circulation.R.id.view4, 20);
        sViewsWithIds.put(com.ixrino.circulation.R.id.ll_city, 21);
        sViewsWithIds.put(com.ixrino.circulation.R.id.cityText, 22);
        sViewsWithIds.put(com.ixrino.circulation.R.id.selectedCity, 23);
        sViewsWithIds.put(com.ixrino.circulation.R.id.view5, 24);
        sViewsWithIds.put(com.ixrino.circulation.R.id.ll_region, 25);
        sViewsWithIds.put(com.ixrino.circulation.R.id.regionText, 26);
        sViewsWithIds.put(com.ixrino.circulation.R.id.selectedregion, 27);
        sViewsWithIds.put(com.ixrino.circulation.R.id.view6, 28);
        sViewsWithIds.put(com.ixrino.circulation.R.id.ll_zone, 29);
        sViewsWithIds.put(com.ixrino.circulation.R.id.zoneText, 30);
        sViewsWithIds.put(com.ixrino.circulation.R.id.selectedzone, 31);
        sViewsWithIds.put(com.ixrino.circulation.R.id.view7, 32);
        sViewsWithIds.put(com.ixrino.circulation.R.id.ll_main_center, 33);
        sViewsWithIds.put(com.ixrino.circulation.R.id.maincentreText, 34);
        sViewsWithIds.put(com.ixrino.circulation.R.id.selectedMainCentres, 35);
        sViewsWithIds.put(com.ixrino.circulation.R.id.view8, 36);
        sViewsWithIds.put(com.ixrino.circulation.R.id.ll_center, 37);
        sViewsWithIds.put(com.ixrino.circulation.R.id.centerText, 38);
        sViewsWithIds.put(com.ixrino.circulation.R.id.selectedcenter, 39);
        sViewsWithIds.put(com.ixrino.circulation.R.id.view9, 40);
        sViewsWithIds.put(com.ixrino.circulation.R.id.allRadioButton, 41);
        sViewsWithIds.put(com.ixrino.circulation.R.id.completedRadioButton, 42);
        sViewsWithIds.put(com.ixrino.circulation.R.id.notCompletedRadioButton, 43);
        sViewsWithIds.put(com.ixrino.circulation.R.id.bottom_layout, 44);
        sViewsWithIds.put(com.ixrino.circulation.R.id.cancelButton, 45);
        // The last id takes slot 46, the highest index in the 47-entry array built by the public
        // constructor.
        sViewsWithIds.put(com.ixrino.circulation.R.id.applyButton, 46);
    }
    /**
     * The root LinearLayout, read from slot 0 of the mapped array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The size 47 must stay one more than the largest slot in sViewsWithIds, or the
     * highest-numbered view would fall outside the array.
     */
    public FollowUpListFilterLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private FollowUpListFilterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class constructor's parameter order, not slot order. The first
        // view passed is bindings[3], the addedDate RadioButton, while the toolbar from slot 1
        // comes near the end. A cast to the wrong widget type throws ClassCastException when the
        // binding is built. The leading 0 is the local field count, so no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[41]
            , (android.widget.Button) bindings[46]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.CheckedTextView) bindings[14]
            , (android.widget.Button) bindings[45]
            , (android.widget.CheckedTextView) bindings[38]
            , (android.widget.CheckedTextView) bindings[22]
            , (android.widget.RadioButton) bindings[42]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.CheckedTextView) bindings[18]
            , (android.widget.CheckedTextView) bindings[34]
            , (android.widget.RadioButton) bindings[43]
            , (android.widget.CheckedTextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.RadioGroup) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[40]
            , (android.widget.CheckedTextView) bindings[30]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain view tag once mapping is done. setRootTag then stores this
        // binding on the root so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first rebind, so the new binding starts with
        // pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags with bit 0x1 under the instance lock, then calls requestRebind
        // outside the lock to queue executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending. After executeBindings zeroes the flags, this
            // returns false until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the method returns true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of zero there is no field id to match, so every change is
        // reported as unhandled by returning false.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so an invalidateAll on another thread
        // either lands before and is consumed here, or lands after and stays pending. With no
        // bound expressions, nothing else runs.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set; the constructor's invalidateAll replaces this with 0x1 before
     * it requests a rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
