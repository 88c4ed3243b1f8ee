/*
 * Builds the concrete binding for filter_mre_layout by locating every view with an id in the
 * inflated tree and handing the views to the abstract superclass. A static table gives each view
 * id a fixed slot. mapBindings walks the root view and fills a 51-slot array, where slot 0 is the
 * root LinearLayout and slots 1 to 50 are the id'd views. The private constructor then casts each
 * slot into the superclass's parameter order. The layout declares no variables or observable
 * fields, so the binding lifecycle methods only manage a dirty flag and never write to any view.
 */
package com.ixrino.circulation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrino.circulation.R;

public class FilterMreLayoutBindingImpl extends FilterMreLayoutBinding  {

    /**
     * Null because the layout pulls in no other bound layouts through include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its index in the array that mapBindings returns; the root takes
     * index 0 and has no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each index here must match the bindings[...] index the private constructor reads for
        // that field; for example, applyButton is put at 50 and the first superclass argument is
        // bindings[50].
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.text_date, 2);
        sViewsWithIds.put(R.id.view1, 3);
        sViewsWithIds.put(R.id.ll_date, 4);
        sViewsWithIds.put(R.id.startDateEditText, 5);
        sViewsWithIds.put(R.id.tv_to, 6);
        sViewsWithIds.put(R.id.endDateEditText, 7);
        sViewsWithIds.put(R.id.tv_general, 8);
        sViewsWithIds.put(R.id.view2, 9);
        sViewsWithIds.put(R.id.ll_general, 10);
        sViewsWithIds.put(R.id.ll_bu, 11);
        sViewsWithIds.put(R.id.buText, 12);
        sViewsWithIds.put(R.id.selectedBu, 13);
        sViewsWithIds.put(R.id.view3, 14);
        sViewsWithIds.put(R.id.ll_location, 15);
        sViewsWithIds.put(R.id.locationText, 16);
        sViewsWithIds.put(R.id.selectedLocation, 17);
        sViewsWithIds.put(R.id.view4, 18);
        sViewsWithIds.put(R.id.ll_city, 19);
        sViewsWithIds.put(R.id.cityText, 20);
        sViewsWithIds.put(R.id.selectedCity, 21);
        sViewsWithIds.put(R.id.view5, 22);
        sViewsWithIds.put(R.id.ll_region, 23);
        sViewsWithIds.put(R.id.regionText, 24);
        sViewsWithIds.put(R.id.selectedregion, 25);
        sViewsWithIds.put(R.id.view6, 26);
        sViewsWithIds.put(R.id.ll_zone, 27);
        sViewsWithIds.put(R.id.zoneText, 28);
        sViewsWithIds.put(R.id.selectedzone, 29);
        sViewsWithIds.put(R.id.view7, 30);
        sViewsWithIds.put(R.id.ll_main_center, 31);
        sViewsWithIds.put(R.id.maincentreText, 32);
        sViewsWithIds.put(R.id.selectedMainCentres, 33);
        sViewsWithIds.put(R.id.view8, 34);
        sViewsWithIds.put(R.id.ll_center, 35);
        sViewsWithIds.put(R.id.centerText, 36);
        sViewsWithIds.put(R.id.selectedcenter, 37);
        sViewsWithIds.put(R.id.view9, 38);
        sViewsWithIds.put(R.id.tv_type, 39);
        sViewsWithIds.put(R.id.view10, 40);
        sViewsWithIds.put(R.id.rg_type, 41);
        sViewsWithIds.put(R.id.rb_publication, 42);
        sViewsWithIds.put(R.id.rb_vendor, 43);
        sViewsWithIds.put(R.id.rb_centre, 44);
        sViewsWithIds.put(R.id.tv_selected_publication, 45);
        sViewsWithIds.put(R.id.view11, 46);
        sViewsWithIds.put(R.id.et_publication, 47);
        sViewsWithIds.put(R.id.bottom_layout, 48);
        sViewsWithIds.put(R.id.cancelButton, 49);
        sViewsWithIds.put(R.id.applyButton, 50);
    }
    /**
     * The root LinearLayout taken from slot 0; nothing binds data to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 51 is the array size: fifty id'd views plus the root at index 0.
     */
    public FilterMreLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private FilterMreLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. The casts follow the superclass's alphabetical parameter
        // order rather than index order, which is why the list starts at bindings[50] and jumps to
        // bindings[48].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[50]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.CheckedTextView) bindings[12]
            , (android.widget.Button) bindings[49]
            , (android.widget.CheckedTextView) bindings[36]
            , (android.widget.CheckedTextView) bindings[20]
            , (android.widget.EditText) bindings[7]
            , (com.ixrino.circulation.utils.CustomEditText) bindings[47]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.CheckedTextView) bindings[16]
            , (android.widget.CheckedTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[44]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[42]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[43]
            , (android.widget.CheckedTextView) bindings[24]
            , (android.widget.RadioGroup) bindings[41]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[39]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[38]
            , (android.widget.CheckedTextView) bindings[28]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root view so
        // DataBindingUtil can later find the binding from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first rebind pass.
        invalidateAll();
    }

    /**
     * Sets the only dirty bit while holding the lock, then calls requestRebind after releasing it,
     * so the scheduling call does not run under this object's monitor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until executeBindings clears the flag, and again after each
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variableId and stores nothing, because the layout declares no variables
     * to set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The switch has no cases because no observable fields are registered, so a change
     * notification never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock so that a concurrent invalidateAll is either fully
     * seen or left for the next pass; the copied value is not used further, so the pass ends with
     * the binding simply marked clean.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
