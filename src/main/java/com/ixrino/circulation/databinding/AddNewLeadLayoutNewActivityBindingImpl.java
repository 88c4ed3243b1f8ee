/*
 * Binds the add-lead activity layout to typed view fields and keeps five included sub-layouts in
 * step with it. The static tables say where each view sits in the binding array: indices 0 and 1
 * are views found by tag, 2 to 6 are the included bindings placed inside index 1, and 7 to 80 are
 * views found by id. The constructor maps the inflated tree into that array, hands the entries to
 * the superclass and marks everything dirty. After that, invalidation, pending checks, lifecycle
 * changes and binding passes all fan out to the five included bindings. Their change notices set
 * bits in one shared dirty mask.
 */
package com.ixrino.circulation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AddNewLeadLayoutNewActivityBindingImpl extends AddNewLeadLayoutNewActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 81 matches the array length passed to mapBindings in the public constructor, one
        // slot for each index from 0 to 80.
        sIncludes = new ViewDataBinding.IncludedLayouts(81);
        // Registers the five included layouts under the view at index 1. The layout names, the
        // target indices 2 to 6 and the layout resources are matched by position, so reordering
        // one array without the others would put the wrong binding in a slot.
        sIncludes.setIncludes(1, 
            new String[] {"lead_our_reader_layout", "lead_not_interested_layout", "lead_interested_layout", "lead_follow_up_layout", "lead_no_response_layout"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {com.ixrino.circulation.R.layout.lead_our_reader_layout, com.ixrino.circulation.R.layout.lead_not_interested_layout, com.ixrino.circulation.R.layout.lead_interested_layout, com.ixrino.circulation.R.layout.lead_follow_up_layout, com.ixrino.circulation.R.layout.lead_no_response_layout});
        // Maps view resource ids to binding array indices. Each id here gets its own index from 7
        // upward, so none of them collides with the root, the container or the included bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixrino.circulation.R.id.toolbar, 7);
        sViewsWithIds.put(com.ixrino.circulation.R.id.scrollView, 8);
        sViewsWithIds.put(com.ixrino.circulation.R.id.image_save_draft, 9);
        sViewsWithIds.put(com.ixrino.circulation.R.id.competitionEditText, 10);
        sViewsWithIds.put(com.ixrino.circulation.R.id.competitionFlexLayout, 11);
        sViewsWithIds.put(com.ixrino.circulation.R.id.nameEditText, 12);
        sViewsWithIds.put(com.ixrino.circulation.R.id.mobileText, 13);
        sViewsWithIds.put(com.ixrino.circulation.R.id.mobileNumberEditText, 14);
        sViewsWithIds.put(com.ixrino.circulation.R.id.image_call, 15);
        sViewsWithIds.put(com.ixrino.circulation.R.id.emailtext, 16);
        sViewsWithIds.put(com.ixrino.circulation.R.id.emailEditText, 17);
        sViewsWithIds.put(com.ixrino.circulation.R.id.kycText, 18);
        sViewsWithIds.put(com.ixrino.circulation.R.id.kycSpinner, 19);
        sViewsWithIds.put(com.ixrino.circulation.R.id.text_kyc_12, 20);
        sViewsWithIds.put(com.ixrino.circulation.R.id.aadharEditText, 21);
        sViewsWithIds.put(com.ixrino.circulation.R.id.checkBox_is_with_vendor, 22);
        sViewsWithIds.put(com.ixrino.circulation.R.id.clear_textView, 23);
        sViewsWithIds.put(com.ixrino.circulation.R.id.tv_flat, 24);
        sViewsWithIds.put(com.ixrino.circulation.R.id.flatNoEditText, 25);
        sViewsWithIds.put(com.ixrino.circulation.R.id.floorEditText, 26);
        sViewsWithIds.put(com.ixrino.circulation.R.id.apartmentEditText, 27);
        sViewsWithIds.put(com.ixrino.circulation.R.id.blockEditText, 28);
        sViewsWithIds.put(com.ixrino.circulation.R.id.areaEditText, 29);
        sViewsWithIds.put(com.ixrino.circulation.R.id.societyEditText, 30);
        sViewsWithIds.put(com.ixrino.circulation.R.id.or1, 31);
        sViewsWithIds.put(com.ixrino.circulation.R.id.societySpinner, 32);
        sViewsWithIds.put(com.ixrino.circulation.R.id.societyProgressBar, 33);
        sViewsWithIds.put(com.ixrino.circulation.R.id.suburbEditText, 34);
        sViewsWithIds.put(com.ixrino.circulation.R.id.or2, 35);
        sViewsWithIds.put(com.ixrino.circulation.R.id.suburbSpinner, 36);
        sViewsWithIds.put(com.ixrino.circulation.R.id.suburbProgressBar, 37);
        sViewsWithIds.put(com.ixrino.circulation.R.id.tv_locality, 38);
        sViewsWithIds.put(com.ixrino.circulation.R.id.localityEditText, 39);
        sViewsWithIds.put(com.ixrino.circulation.R.id.or3, 40);
        sViewsWithIds.put(com.ixrino.circulation.R.id.localitySpinner, 41);
        sViewsWithIds.put(com.ixrino.circulation.R.id.localityProgressBar, 42);
        sViewsWithIds.put(com.ixrino.circulation.R.id.tv_city, 43);
        sViewsWithIds.put(com.ixrino.circulation.R.id.cityEditText, 44);
        sViewsWithIds.put(com.ixrino.circulation.R.id.or4, 45);
        sViewsWithIds.put(com.ixrino.circulation.R.id.citySpinner, 46);
        sViewsWithIds.put(com.ixrino.circulation.R.id.cityProgressBar, 47);
        sViewsWithIds.put(com.ixrino.circulation.R.id.piCodeText, 48);
        sViewsWithIds.put(com.ixrino.circulation.R.id.piCodeEditText, 49);
        sViewsWithIds.put(com.ixrino.circulation.R.id.landLineEditText, 50);
        sViewsWithIds.put(com.ixrino.circulation.R.id.educationSpinner, 51);
        sViewsWithIds.put(com.ixrino.circulation.R.id.educationEditText, 52);
        sViewsWithIds.put(com.ixrino.circulation.R.id.occupationSpinner, 53);
        sViewsWithIds.put(com.ixrino.circulation.R.id.occupationEditText, 54);
        sViewsWithIds.put(com.ixrino.circulation.R.id.ageGroupSpinner, 55);
        sViewsWithIds.put(com.ixrino.circulation.R.id.ageGroupEditText, 56);
        sViewsWithIds.put(com.ixrino.circulation.R.id.houseSpinner, 57);
        sViewsWithIds.put(com.ixrino.circulation.R.id.houseEditText, 58);
        sViewsWithIds.put(com.ixrino.circulation.R.id.vehicleSpinner, 59);
        sViewsWithIds.put(com.ixrino.circulation.R.id.vehicleEditText, 60);
        sViewsWithIds.put(com.ixrino.circulation.R.id.dobEditText, 61);
        sViewsWithIds.put(com.ixrino.circulation.R.id.maritalStatusSpinner, 62);
        sViewsWithIds.put(com.ixrino.circulation.R.id.maritalStatusEditText, 63);
        sViewsWithIds.put(com.ixrino.circulation.R.id.doaEditText, 64);
        sViewsWithIds.put(com.ixrino.circulation.R.id.newsPaperTextView, 65);
        sViewsWithIds.put(com.ixrino.circulation.R.id.newsPaperFlexLayout, 66);
        sViewsWithIds.put(com.ixrino.circulation.R.id.readingInterestTextView, 67);
        sViewsWithIds.put(com.ixrino.circulation.R.id.readingInterestFlexLayout, 68);
        sViewsWithIds.put(com.ixrino.circulation.R.id.rgInterestedType, 69);
        sViewsWithIds.put(com.ixrino.circulation.R.id.interestedRadioButton, 70);
        sViewsWithIds.put(com.ixrino.circulation.R.id.followUpRadioButton, 71);
        sViewsWithIds.put(com.ixrino.circulation.R.id.notInterestedRadioButton, 72);
        sViewsWithIds.put(com.ixrino.circulation.R.id.alreadyReaderRadioButton, 73);
        sViewsWithIds.put(com.ixrino.circulation.R.id.noResponseRadioButton, 74);
        sViewsWithIds.put(com.ixrino.circulation.R.id.ll_call_added, 75);
        sViewsWithIds.put(com.ixrino.circulation.R.id.addressaddedText, 76);
        sViewsWithIds.put(com.ixrino.circulation.R.id.createdOnText, 77);
        sViewsWithIds.put(com.ixrino.circulation.R.id.ll_action, 78);
        sViewsWithIds.put(com.ixrino.circulation.R.id.saveButton, 79);
        // Index 80 is the highest slot, so the size of 81 leaves no spare room. A new id-mapped
        // view needs a new index here and a larger size in both the IncludedLayouts constructor
        // and the mapBindings call.
        sViewsWithIds.put(com.ixrino.circulation.R.id.submitButton, 80);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the inflated root and fills an 81-slot array. It places views found by tag
     * or by id, and creates bindings for the included layouts. The array is then handed to the
     * private constructor.
     */
    public AddNewLeadLayoutNewActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 81, sIncludes, sViewsWithIds));
    }
    private AddNewLeadLayoutNewActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, one per included binding, matching cases 0
        // to 4 in onFieldChange. The remaining arguments are cast from the array in the order of
        // the superclass constructor's parameters, not in index order. A wrong index here binds a
        // field to the wrong view or fails the cast at runtime.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[21]
            , (android.widget.TextView) bindings[76]
            , (android.widget.EditText) bindings[56]
            , (com.ixrino.circulation.utils.CustomSearchableSpinner) bindings[55]
            , (android.widget.RadioButton) bindings[73]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[28]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.EditText) bindings[44]
            , (android.widget.ProgressBar) bindings[47]
            , (com.ixrino.circulation.utils.CustomSearchableSpinner) bindings[46]
            , (android.widget.TextView) bindings[23]
            , (android.widget.AutoCompleteTextView) bindings[10]
            , (com.google.android.flexbox.FlexboxLayout) bindings[11]
            , (android.widget.TextView) bindings[77]
            , (android.widget.EditText) bindings[64]
            , (android.widget.EditText) bindings[61]
            , (android.widget.EditText) bindings[52]
            , (com.ixrino.circulation.utils.CustomSearchableSpinner) bindings[51]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[26]
            , (com.ixrino.circulation.databinding.LeadFollowUpLayoutBinding) bindings[5]
            , (android.widget.RadioButton) bindings[71]
            , (android.widget.EditText) bindings[58]
            , (com.ixrino.circulation.utils.CustomSearchableSpinner) bindings[57]
            , (android.widget.ImageView) bindings[15]
            , (com.ixrino.circulation.utils.CustomTextView) bindings[9]
            , (android.widget.RadioButton) bindings[70]
            , (com.ixrino.circulation.databinding.LeadInterestedLayoutBinding) bindings[4]
            , (com.ixrino.circulation.utils.CustomSearchableSpinner) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[50]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[39]
            , (android.widget.ProgressBar) bindings[42]
            , (com.ixrino.circulation.utils.CustomSearchableSpinner) bindings[41]
            , (android.widget.EditText) bindings[63]
            , (com.ixrino.circulation.utils.CustomSearchableSpinner) bindings[62]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (com.google.android.flexbox.FlexboxLayout) bindings[66]
            , (android.widget.AutoCompleteTextView) bindings[65]
            , (com.ixrino.circulation.databinding.LeadNoResponseLayoutBinding) bindings[6]
            , (android.widget.RadioButton) bindings[74]
            , (android.widget.RadioButton) bindings[72]
            , (com.ixrino.circulation.databinding.LeadNotInterestedLayoutBinding) bindings[3]
            , (android.widget.EditText) bindings[54]
            , (com.ixrino.circulation.utils.CustomSearchableSpinner) bindings[53]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[45]
            , (android.widget.EditText) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (com.ixrino.circulation.databinding.LeadOurReaderLayoutBinding) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[68]
            , (android.widget.AutoCompleteTextView) bindings[67]
            , (android.widget.RadioGroup) bindings[69]
            , (android.widget.Button) bindings[79]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.EditText) bindings[30]
            , (android.widget.ProgressBar) bindings[33]
            , (com.ixrino.circulation.utils.CustomSearchableSpinner) bindings[32]
            , (android.widget.Button) bindings[80]
            , (android.widget.EditText) bindings[34]
            , (android.widget.ProgressBar) bindings[37]
            , (com.ixrino.circulation.utils.CustomSearchableSpinner) bindings[36]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[38]
            , (android.widget.EditText) bindings[60]
            , (com.ixrino.circulation.utils.CustomSearchableSpinner) bindings[59]
            );
        // Clears the tag that the mapping step used to find the container at index 1. The root at
        // index 0 gets the same treatment just below.
        this.llContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view afterwards.
        setRootTag(root);
        // Replaces the all-ones initial mask with flag 5 and schedules the first binding pass,
        // including the passes of the included layouts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing, so any bits left by included layouts are replaced by
                // flag 5 alone. The value only has to be non-zero for hasPendingBindings to report
                // work.
                mDirtyFlags = 0x20L;
        }
        // Each included binding is invalidated as well, so their pending state is set before the
        // rebind request below.
        readerLayout.invalidateAll();
        notIntersectedLayout.invalidateAll();
        intersectedLayout.invalidateAll();
        followUpLayout.invalidateAll();
        noResponseLayout.invalidateAll();
        // requestRebind schedules executeBindings to run later; it does not run it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own mask is read under the lock. The included bindings are then
        // asked in a fixed order, and the method returns true at the first one with work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (readerLayout.hasPendingBindings()) {
            return true;
        }
        if (notIntersectedLayout.hasPendingBindings()) {
            return true;
        }
        if (intersectedLayout.hasPendingBindings()) {
            return true;
        }
        if (followUpLayout.hasPendingBindings()) {
            return true;
        }
        if (noResponseLayout.hasPendingBindings()) {
            return true;
        }
        // Reaching here means this mask is 0 and all five included bindings report nothing
        // pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. Nothing is stored, and true is returned for any
        // variableId and any object, including null.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding is given the same owner explicitly, since super.setLifecycleOwner
        // only updates this binding.
        readerLayout.setLifecycleOwner(lifecycleOwner);
        notIntersectedLayout.setLifecycleOwner(lifecycleOwner);
        intersectedLayout.setLifecycleOwner(lifecycleOwner);
        followUpLayout.setLifecycleOwner(lifecycleOwner);
        noResponseLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names the included binding that changed: 0 noResponse, 1 reader, 2
        // followUp, 3 notInterested, 4 interested, matching the flag mapping at the bottom. Any
        // other id falls through and is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeNoResponseLayout((com.ixrino.circulation.databinding.LeadNoResponseLayoutBinding) object, fieldId);
            case 1 :
                return onChangeReaderLayout((com.ixrino.circulation.databinding.LeadOurReaderLayoutBinding) object, fieldId);
            case 2 :
                return onChangeFollowUpLayout((com.ixrino.circulation.databinding.LeadFollowUpLayoutBinding) object, fieldId);
            case 3 :
                return onChangeNotIntersectedLayout((com.ixrino.circulation.databinding.LeadNotInterestedLayoutBinding) object, fieldId);
            case 4 :
                return onChangeIntersectedLayout((com.ixrino.circulation.databinding.LeadInterestedLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the layout dirty; any other fieldId is ignored and returns false. For
     * example, a change with fieldId 0 while mDirtyFlags is 0 leaves the mask at 0x1, so
     * hasPendingBindings starts returning true.
     */
    private boolean onChangeNoResponseLayout(com.ixrino.circulation.databinding.LeadNoResponseLayoutBinding NoResponseLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, with bit 0x2. OR-ing keeps bits already set by other included layouts;
     * for example, 0x1 followed by 0x2 gives 0x3.
     */
    private boolean onChangeReaderLayout(com.ixrino.circulation.databinding.LeadOurReaderLayoutBinding ReaderLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, with bit 0x4.
     */
    private boolean onChangeFollowUpLayout(com.ixrino.circulation.databinding.LeadFollowUpLayoutBinding FollowUpLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, with bit 0x8.
     */
    private boolean onChangeNotIntersectedLayout(com.ixrino.circulation.databinding.LeadNotInterestedLayoutBinding NotIntersectedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, with bit 0x10. If all five included bindings report a change, the mask
     * reaches 0x1F, which is still below the 0x20 set by invalidateAll.
     */
    private boolean onChangeIntersectedLayout(com.ixrino.circulation.databinding.LeadInterestedLayoutBinding IntersectedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and shows up as pending again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the pass only runs each included binding's
        // pending work, in the same order as invalidateAll.
        executeBindingsOn(readerLayout);
        executeBindingsOn(notIntersectedLayout);
        executeBindingsOn(intersectedLayout);
        executeBindingsOn(followUpLayout);
        executeBindingsOn(noResponseLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noResponseLayout
        flag 1 (0x2L): readerLayout
        flag 2 (0x4L): followUpLayout
        flag 3 (0x8L): notIntersectedLayout
        flag 4 (0x10L): intersectedLayout
        flag 5 (0x20L): null
    flag mapping end*/
}
