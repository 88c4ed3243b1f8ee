/*
 * Concrete binding for other_user_profile_layout: it locates the layout's views, passes them to
 * the parent constructor and tracks whether a rebind is pending. The static table maps view ids to
 * slots in an array of 44. mapBindings walks the tree under root, putting the root in slot 0 and
 * each listed view in its slot from 1 to 43. The private constructor reads the views from that
 * array by slot, keeps the root, tags it with this binding and marks everything dirty.
 * executeBindings writes nothing to the views; it only takes and clears mDirtyFlags.
 */
package com.ixrino.circulation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrino.circulation.R;

public class OtherUserProfileLayoutBindingImpl extends OtherUserProfileLayoutBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are resource ids and values are slots in the bindings array. Slot 0 is never listed
        // because mapBindings reserves it for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.scrollLayout, 4);
        sViewsWithIds.put(R.id.profileImage, 5);
        sViewsWithIds.put(R.id.nameCard, 6);
        sViewsWithIds.put(R.id.user_info, 7);
        sViewsWithIds.put(R.id.label1, 8);
        sViewsWithIds.put(R.id.userNameLabel, 9);
        sViewsWithIds.put(R.id.userNameText, 10);
        sViewsWithIds.put(R.id.mobileLabel, 11);
        sViewsWithIds.put(R.id.mobileText, 12);
        sViewsWithIds.put(R.id.usertypeLabel, 13);
        sViewsWithIds.put(R.id.usertypeText, 14);
        sViewsWithIds.put(R.id.attendanceCard, 15);
        sViewsWithIds.put(R.id.attendence_info, 16);
        sViewsWithIds.put(R.id.attendenceLabel, 17);
        sViewsWithIds.put(R.id.tv_avergeTime, 18);
        sViewsWithIds.put(R.id.calendarView, 19);
        sViewsWithIds.put(R.id.ll_location, 20);
        sViewsWithIds.put(R.id.locationaddress, 21);
        sViewsWithIds.put(R.id.ib_hide, 22);
        sViewsWithIds.put(R.id.addressCard, 23);
        sViewsWithIds.put(R.id.address_info, 24);
        sViewsWithIds.put(R.id.label, 25);
        sViewsWithIds.put(R.id.mainCentreLabel, 26);
        sViewsWithIds.put(R.id.mainCentreText, 27);
        sViewsWithIds.put(R.id.regionLabel, 28);
        sViewsWithIds.put(R.id.regionText, 29);
        sViewsWithIds.put(R.id.zoneLabel, 30);
        sViewsWithIds.put(R.id.zoneText, 31);
        sViewsWithIds.put(R.id.cityLabel, 32);
        sViewsWithIds.put(R.id.cityText, 33);
        sViewsWithIds.put(R.id.seniorCard, 34);
        sViewsWithIds.put(R.id.senior_info, 35);
        sViewsWithIds.put(R.id.label2, 36);
        sViewsWithIds.put(R.id.senioruserNameLabel, 37);
        sViewsWithIds.put(R.id.senioruserNameText, 38);
        sViewsWithIds.put(R.id.seniormobileLabel, 39);
        sViewsWithIds.put(R.id.seniormobileText, 40);
        sViewsWithIds.put(R.id.seniorusertypeLabel, 41);
        sViewsWithIds.put(R.id.seniorusertypeText, 42);
        // The highest slot is 43, so the count passed to mapBindings must be 44. Adding an id here
        // means raising that count.
        sViewsWithIds.put(R.id.blockButton, 43);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Entry point for the library. mapBindings runs before the parent constructor so that every
     * view exists when the parent stores it.
     */
    public OtherUserProfileLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private OtherUserProfileLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot its id received in the table. For example,
        // addressCard comes from bindings[23] because R.id.addressCard maps to 23. Passing a slot
        // that holds a view of the same type compiles and silently binds a different view. The
        // leading 0 means no observable fields are registered.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[43]
            , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[19]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ScrollView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.ixrino.circulation.utils.CustomTextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            );
        // Root RelativeLayout from slot 0. It has no entry in the id table and no public field;
        // the public container field is the view in slot 3.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root now that mapping is done. setRootTag then stores this binding
        // on the root so DataBindingUtil.getBinding can return it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings reads and resets on another path.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings first runs, and again after each
            // invalidateAll.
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
        // With zero local fields no listener is registered, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share the lock with invalidateAll. A request that arrives after
        // the reset sets the flag again and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
