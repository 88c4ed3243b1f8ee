/*
 * Finds the views of filter_layout in one pass and hands them to FilterLayoutBinding's
 * constructor. mapBindings fills a 65-slot array using sViewsWithIds, which places 64 ids in slots
 * 1 to 64, while the root element lands in slot 0; the private constructor casts each slot to its
 * field type. No data flows into the views: setVariable keeps nothing, onFieldChange reports no
 * change, and executeBindings only clears the dirty flags. Those flags sit in one long that
 * invalidateAll, hasPendingBindings and executeBindings read and write under synchronized(this).
 */
package com.ixrino.circulation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrino.circulation.R;

/**
 * Binds nothing to data; its work is the view lookup in the constructors and the dirty-flag
 * bookkeeping below.
 */
public class FilterLayoutBindingImpl extends FilterLayoutBinding  {

    /**
     * Null tells mapBindings that no included layouts need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots run from 1 to 64 without gaps,
     * and slot 0 is left for the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Trace: R.id.applyButton maps to 64, so mapBindings stores that view in bindings[64],
        // which the private constructor casts to Button and passes as applyButton. Adding a view
        // means a new slot here, a matching cast below and a larger array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.scroll, 3);
        sViewsWithIds.put(R.id.text_date, 4);
        sViewsWithIds.put(R.id.view1, 5);
        sViewsWithIds.put(R.id.ll_date, 6);
        sViewsWithIds.put(R.id.startDateEditText, 7);
        sViewsWithIds.put(R.id.endDateEditText, 8);
        sViewsWithIds.put(R.id.tv_prod, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.ll_prod, 11);
        sViewsWithIds.put(R.id.et_min_prod, 12);
        sViewsWithIds.put(R.id.et_max_prod, 13);
        sViewsWithIds.put(R.id.tv_general, 14);
        sViewsWithIds.put(R.id.view2, 15);
        sViewsWithIds.put(R.id.ll_general, 16);
        sViewsWithIds.put(R.id.ll_bu, 17);
        sViewsWithIds.put(R.id.buText, 18);
        sViewsWithIds.put(R.id.selectedBu, 19);
        sViewsWithIds.put(R.id.view3, 20);
        sViewsWithIds.put(R.id.ll_location, 21);
        sViewsWithIds.put(R.id.locationText, 22);
        sViewsWithIds.put(R.id.selectedLocation, 23);
        sViewsWithIds.put(R.id.view4, 24);
        sViewsWithIds.put(R.id.ll_city, 25);
        sViewsWithIds.put(R.id.cityText, 26);
        sViewsWithIds.put(R.id.selectedCity, 27);
        sViewsWithIds.put(R.id.view5, 28);
        sViewsWithIds.put(R.id.ll_region, 29);
        sViewsWithIds.put(R.id.regionText, 30);
        sViewsWithIds.put(R.id.selectedregion, 31);
        sViewsWithIds.put(R.id.view6, 32);
        sViewsWithIds.put(R.id.ll_zone, 33);
        sViewsWithIds.put(R.id.zoneText, 34);
        sViewsWithIds.put(R.id.selectedzone, 35);
        sViewsWithIds.put(R.id.view7, 36);
        sViewsWithIds.put(R.id.ll_main_center, 37);
        sViewsWithIds.put(R.id.maincentreText, 38);
        sViewsWithIds.put(R.id.selectedMainCentres, 39);
        sViewsWithIds.put(R.id.view8, 40);
        sViewsWithIds.put(R.id.ll_center, 41);
        sViewsWithIds.put(R.id.centerText, 42);
        sViewsWithIds.put(R.id.selectedcenter, 43);
        sViewsWithIds.put(R.id.view9, 44);
        sViewsWithIds.put(R.id.ll_publication, 45);
        sViewsWithIds.put(R.id.publicationText, 46);
        sViewsWithIds.put(R.id.selectedpublication, 47);
        sViewsWithIds.put(R.id.view10, 48);
        sViewsWithIds.put(R.id.ll_scheme, 49);
        sViewsWithIds.put(R.id.schemetext, 50);
        sViewsWithIds.put(R.id.selectedscheme, 51);
        sViewsWithIds.put(R.id.view11, 52);
        sViewsWithIds.put(R.id.tv_gift, 53);
        sViewsWithIds.put(R.id.view12, 54);
        sViewsWithIds.put(R.id.rg_gift, 55);
        sViewsWithIds.put(R.id.rb_all, 56);
        sViewsWithIds.put(R.id.rb_delivered, 57);
        sViewsWithIds.put(R.id.rb_not_delivered, 58);
        sViewsWithIds.put(R.id.tv_designation, 59);
        sViewsWithIds.put(R.id.view13, 60);
        sViewsWithIds.put(R.id.et_designation, 61);
        sViewsWithIds.put(R.id.bottom_layout, 62);
        sViewsWithIds.put(R.id.cancelButton, 63);
        sViewsWithIds.put(R.id.applyButton, 64);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * 65 is the array size: 64 id slots plus slot 0 for the root, so it must exceed the largest
     * index in sViewsWithIds. root must be the view inflated from filter_layout.
     */
    public FilterLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the observable field count, since onFieldChange watches nothing; each cast uses
     * the slot given in sViewsWithIds, in the parent's parameter order, so bindings[63] becomes
     * cancelButton and bindings[34] becomes zoneText.
     */
    private FilterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[64]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.CheckedTextView) bindings[18]
            , (android.widget.Button) bindings[63]
            , (android.widget.CheckedTextView) bindings[42]
            , (android.widget.CheckedTextView) bindings[26]
            , (android.widget.EditText) bindings[8]
            , (com.ixrino.circulation.utils.CustomTextView) bindings[61]
            , (com.ixrino.circulation.utils.CustomEditText) bindings[13]
            , (com.ixrino.circulation.utils.CustomEditText) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.CheckedTextView) bindings[22]
            , (android.widget.CheckedTextView) bindings[38]
            , (android.widget.CheckedTextView) bindings[46]
            , (android.widget.RadioButton) bindings[56]
            , (android.widget.RadioButton) bindings[57]
            , (android.widget.RadioButton) bindings[58]
            , (android.widget.CheckedTextView) bindings[30]
            , (android.widget.RadioGroup) bindings[55]
            , (android.widget.CheckedTextView) bindings[50]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[35]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[60]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[44]
            , (android.widget.CheckedTextView) bindings[34]
            );
        // Slot 0 holds the layout's root element, cast to RelativeLayout and kept in a field the
        // parent does not have.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag on the root so it is not left holding a binding tag; setRootTag
        // then records this binding on root, which lets a later bind on the same view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets flag 0, the only dirty flag, under the lock shared with executeBindings and
     * hasPendingBindings, then asks ViewDataBinding to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag counts, so this returns true from construction or invalidateAll until
        // executeBindings clears the flags, and false after that.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and ignores variable, so no value is stored and no
        // rebind is requested.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change reported through this method ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes mDirtyFlags in one locked step, so an invalidateAll that runs after
        // the reset leaves a fresh flag for the next pass instead of being lost; no views are
        // updated because nothing is bound.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
