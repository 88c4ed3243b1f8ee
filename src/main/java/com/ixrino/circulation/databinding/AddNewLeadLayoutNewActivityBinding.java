/*
 * Holds typed references to the views of the add_new_lead_layout_new_activity layout, plus five
 * nested bindings for its included sub-layouts, so screen code can reach widgets without repeated
 * findViewById lookups. The static inflate and bind methods pass that layout id to
 * DataBindingUtil, which builds a concrete subclass of this abstract type and fills every field
 * through the protected constructor. The inflate overloads create a new view tree, and the bind
 * overloads attach to one that already exists. The two overloads without a DataBindingComponent
 * argument use the default component from DataBindingUtil.getDefaultComponent().
 */
package com.ixrino.circulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ixrino.circulation.R;
import com.ixrino.circulation.utils.CustomSearchableSpinner;
import com.ixrino.circulation.utils.CustomTextView;

public abstract class AddNewLeadLayoutNewActivityBinding extends ViewDataBinding {
    @NonNull
    public final EditText aadharEditText;
    @NonNull
    public final TextView addressaddedText;
    @NonNull
    public final EditText ageGroupEditText;
    @NonNull
    public final CustomSearchableSpinner ageGroupSpinner;
    @NonNull
    public final RadioButton alreadyReaderRadioButton;
    @NonNull
    public final EditText apartmentEditText;
    @NonNull
    public final EditText areaEditText;
    @NonNull
    public final EditText blockEditText;
    @NonNull
    public final CheckBox checkBoxIsWithVendor;
    @NonNull
    public final EditText cityEditText;
    @NonNull
    public final ProgressBar cityProgressBar;
    @NonNull
    public final CustomSearchableSpinner citySpinner;
    @NonNull
    public final TextView clearTextView;
    /**
     * Declared as an AutoCompleteTextView, not a plain EditText, so it has the dropdown-suggestion
     * API that AutoCompleteTextView adds, while its name says EditText.
     */
    @NonNull
    public final AutoCompleteTextView competitionEditText;
    @NonNull
    public final FlexboxLayout competitionFlexLayout;
    @NonNull
    public final TextView createdOnText;
    @NonNull
    public final EditText doaEditText;
    @NonNull
    public final EditText dobEditText;
    @NonNull
    public final EditText educationEditText;
    @NonNull
    public final CustomSearchableSpinner educationSpinner;
    @NonNull
    public final EditText emailEditText;
    @NonNull
    public final TextView emailtext;
    @NonNull
    public final EditText flatNoEditText;
    @NonNull
    public final EditText floorEditText;
    /**
     * Holds a nested binding object rather than a View; its own views are reached through this
     * object's fields, e.g. followUpLayout.getRoot() for the included root.
     */
    @NonNull
    public final LeadFollowUpLayoutBinding followUpLayout;
    @NonNull
    public final RadioButton followUpRadioButton;
    @NonNull
    public final EditText houseEditText;
    @NonNull
    public final CustomSearchableSpinner houseSpinner;
    @NonNull
    public final ImageView imageCall;
    /**
     * Typed as CustomTextView, not ImageView, so ImageView methods such as setImageResource are
     * not available on it despite the name.
     */
    @NonNull
    public final CustomTextView imageSaveDraft;
    @NonNull
    public final RadioButton interestedRadioButton;
    /**
     * A nested binding like followUpLayout, and registered as contained in the constructor; the
     * name is used exactly as spelled.
     */
    @NonNull
    public final LeadInterestedLayoutBinding intersectedLayout;
    @NonNull
    public final CustomSearchableSpinner kycSpinner;
    @NonNull
    public final TextView kycText;
    @NonNull
    public final EditText landLineEditText;
    @NonNull
    public final LinearLayout llAction;
    @NonNull
    public final LinearLayout llCallAdded;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final EditText localityEditText;
    @NonNull
    public final ProgressBar localityProgressBar;
    @NonNull
    public final CustomSearchableSpinner localitySpinner;
    @NonNull
    public final EditText maritalStatusEditText;
    @NonNull
    public final CustomSearchableSpinner maritalStatusSpinner;
    @NonNull
    public final EditText mobileNumberEditText;
    @NonNull
    public final TextView mobileText;
    @NonNull
    public final EditText nameEditText;
    @NonNull
    public final FlexboxLayout newsPaperFlexLayout;
    @NonNull
    public final AutoCompleteTextView newsPaperTextView;
    /**
     * Another nested binding, registered as contained in the constructor right after its
     * assignment.
     */
    @NonNull
    public final LeadNoResponseLayoutBinding noResponseLayout;
    @NonNull
    public final RadioButton noResponseRadioButton;
    @NonNull
    public final RadioButton notInterestedRadioButton;
    /**
     * Nested binding registered as contained in the constructor; the name is used exactly as
     * spelled.
     */
    @NonNull
    public final LeadNotInterestedLayoutBinding notIntersectedLayout;
    @NonNull
    public final EditText occupationEditText;
    @NonNull
    public final CustomSearchableSpinner occupationSpinner;
    @NonNull
    public final TextView or1;
    @NonNull
    public final TextView or2;
    @NonNull
    public final TextView or3;
    @NonNull
    public final TextView or4;
    @NonNull
    public final EditText piCodeEditText;
    @NonNull
    public final TextView piCodeText;
    /**
     * The fifth and last nested binding; it is also passed to setContainedBinding in the
     * constructor.
     */
    @NonNull
    public final LeadOurReaderLayoutBinding readerLayout;
    @NonNull
    public final FlexboxLayout readingInterestFlexLayout;
    @NonNull
    public final AutoCompleteTextView readingInterestTextView;
    /**
     * The only RadioGroup referenced here; the RadioButton fields are separate references, and
     * nothing in this class shows which of them the group holds.
     */
    @NonNull
    public final RadioGroup rgInterestedType;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final EditText societyEditText;
    @NonNull
    public final ProgressBar societyProgressBar;
    @NonNull
    public final CustomSearchableSpinner societySpinner;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText suburbEditText;
    @NonNull
    public final ProgressBar suburbProgressBar;
    @NonNull
    public final CustomSearchableSpinner suburbSpinner;
    @NonNull
    public final TextView textKyc12;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvFlat;
    @NonNull
    public final TextView tvLocality;
    @NonNull
    public final EditText vehicleEditText;
    @NonNull
    public final CustomSearchableSpinner vehicleSpinner;

    /**
     * The parameters come in the same alphabetical order as the fields. Many share a type, such as
     * the EditText and CustomSearchableSpinner ones, so swapping two arguments of the same type
     * still compiles but silently wires the wrong view to a field. _localFieldCount is passed on
     * unchanged to ViewDataBinding.
     */
    protected AddNewLeadLayoutNewActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                                 EditText aadharEditText, TextView addressaddedText, EditText ageGroupEditText, CustomSearchableSpinner ageGroupSpinner, RadioButton alreadyReaderRadioButton,
                                                 EditText apartmentEditText, EditText areaEditText, EditText blockEditText, CheckBox checkBoxIsWithVendor,
                                                 EditText cityEditText, ProgressBar cityProgressBar, CustomSearchableSpinner citySpinner, TextView clearTextView,
                                                 AutoCompleteTextView competitionEditText, FlexboxLayout competitionFlexLayout, TextView createdOnText, EditText doaEditText,
                                                 EditText dobEditText, EditText educationEditText, CustomSearchableSpinner educationSpinner, EditText emailEditText,
                                                 TextView emailtext, EditText flatNoEditText, EditText floorEditText, LeadFollowUpLayoutBinding followUpLayout,
                                                 RadioButton followUpRadioButton, EditText houseEditText, CustomSearchableSpinner houseSpinner, ImageView imageCall,
                                                 CustomTextView imageSaveDraft, RadioButton interestedRadioButton, LeadInterestedLayoutBinding intersectedLayout,
                                                 CustomSearchableSpinner kycSpinner, TextView kycText, EditText landLineEditText, LinearLayout llAction,
                                                 LinearLayout llCallAdded, LinearLayout llContainer, EditText localityEditText, ProgressBar localityProgressBar,
                                                 CustomSearchableSpinner localitySpinner, EditText maritalStatusEditText, CustomSearchableSpinner maritalStatusSpinner, EditText mobileNumberEditText,
                                                 TextView mobileText, EditText nameEditText, FlexboxLayout newsPaperFlexLayout, AutoCompleteTextView newsPaperTextView,
                                                 LeadNoResponseLayoutBinding noResponseLayout, RadioButton noResponseRadioButton, RadioButton notInterestedRadioButton, LeadNotInterestedLayoutBinding notIntersectedLayout,
                                                 EditText occupationEditText, CustomSearchableSpinner occupationSpinner, TextView or1, TextView or2,
                                                 TextView or3, TextView or4, EditText piCodeEditText, TextView piCodeText,
                                                 LeadOurReaderLayoutBinding readerLayout, FlexboxLayout readingInterestFlexLayout, AutoCompleteTextView readingInterestTextView, RadioGroup rgInterestedType,
                                                 Button saveButton, ScrollView scrollView, EditText societyEditText, ProgressBar societyProgressBar,
                                                 CustomSearchableSpinner societySpinner, Button submitButton, EditText suburbEditText, ProgressBar suburbProgressBar,
                                                 CustomSearchableSpinner suburbSpinner, TextView textKyc12, Toolbar toolbar, TextView tvCity,
                                                 TextView tvFlat, TextView tvLocality, EditText vehicleEditText, CustomSearchableSpinner vehicleSpinner) {
        // Java requires the super call first; ViewDataBinding stores the component and the root
        // view before any field of this class is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.aadharEditText = aadharEditText;
        this.addressaddedText = addressaddedText;
        this.ageGroupEditText = ageGroupEditText;
        this.ageGroupSpinner = ageGroupSpinner;
        this.alreadyReaderRadioButton = alreadyReaderRadioButton;
        this.apartmentEditText = apartmentEditText;
        this.areaEditText = areaEditText;
        this.blockEditText = blockEditText;
        this.checkBoxIsWithVendor = checkBoxIsWithVendor;
        this.cityEditText = cityEditText;
        this.cityProgressBar = cityProgressBar;
        this.citySpinner = citySpinner;
        this.clearTextView = clearTextView;
        this.competitionEditText = competitionEditText;
        this.competitionFlexLayout = competitionFlexLayout;
        this.createdOnText = createdOnText;
        this.doaEditText = doaEditText;
        this.dobEditText = dobEditText;
        this.educationEditText = educationEditText;
        this.educationSpinner = educationSpinner;
        this.emailEditText = emailEditText;
        this.emailtext = emailtext;
        this.flatNoEditText = flatNoEditText;
        this.floorEditText = floorEditText;
        this.followUpLayout = followUpLayout;
        // Must come after the assignment on the line above, because it reads this.followUpLayout;
        // with the order swapped, setContainedBinding would receive null. Registering the child
        // lets ViewDataBinding treat it as part of this binding when pending bindings are
        // executed.
        setContainedBinding(this.followUpLayout);
        this.followUpRadioButton = followUpRadioButton;
        this.houseEditText = houseEditText;
        this.houseSpinner = houseSpinner;
        this.imageCall = imageCall;
        this.imageSaveDraft = imageSaveDraft;
        this.interestedRadioButton = interestedRadioButton;
        this.intersectedLayout = intersectedLayout;
        // Same order as for followUpLayout: assign the field first, then register it, so the
        // registered value is the one just passed in.
        setContainedBinding(this.intersectedLayout);
        this.kycSpinner = kycSpinner;
        this.kycText = kycText;
        this.landLineEditText = landLineEditText;
        this.llAction = llAction;
        this.llCallAdded = llCallAdded;
        this.llContainer = llContainer;
        this.localityEditText = localityEditText;
        this.localityProgressBar = localityProgressBar;
        this.localitySpinner = localitySpinner;
        this.maritalStatusEditText = maritalStatusEditText;
        this.maritalStatusSpinner = maritalStatusSpinner;
        this.mobileNumberEditText = mobileNumberEditText;
        this.mobileText = mobileText;
        this.nameEditText = nameEditText;
        this.newsPaperFlexLayout = newsPaperFlexLayout;
        this.newsPaperTextView = newsPaperTextView;
        this.noResponseLayout = noResponseLayout;
        // Registered right after its assignment, for the same reason as the other nested bindings.
        setContainedBinding(this.noResponseLayout);
        this.noResponseRadioButton = noResponseRadioButton;
        this.notInterestedRadioButton = notInterestedRadioButton;
        this.notIntersectedLayout = notIntersectedLayout;
        // Assignment followed by registration, matching the other contained bindings.
        setContainedBinding(this.notIntersectedLayout);
        this.occupationEditText = occupationEditText;
        this.occupationSpinner = occupationSpinner;
        this.or1 = or1;
        this.or2 = or2;
        this.or3 = or3;
        this.or4 = or4;
        this.piCodeEditText = piCodeEditText;
        this.piCodeText = piCodeText;
        this.readerLayout = readerLayout;
        // The fifth and last setContainedBinding call; each nested binding parameter is registered
        // exactly once.
        setContainedBinding(this.readerLayout);
        this.readingInterestFlexLayout = readingInterestFlexLayout;
        this.readingInterestTextView = readingInterestTextView;
        this.rgInterestedType = rgInterestedType;
        this.saveButton = saveButton;
        this.scrollView = scrollView;
        this.societyEditText = societyEditText;
        this.societyProgressBar = societyProgressBar;
        this.societySpinner = societySpinner;
        this.submitButton = submitButton;
        this.suburbEditText = suburbEditText;
        this.suburbProgressBar = suburbProgressBar;
        this.suburbSpinner = suburbSpinner;
        this.textKyc12 = textKyc12;
        this.toolbar = toolbar;
        this.tvCity = tvCity;
        this.tvFlat = tvFlat;
        this.tvLocality = tvLocality;
        this.vehicleEditText = vehicleEditText;
        this.vehicleSpinner = vehicleSpinner;
    }

    /**
     * Convenience overload that supplies DataBindingUtil.getDefaultComponent() and delegates to
     * the four-argument inflate below.
     */
    @NonNull
    public static AddNewLeadLayoutNewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddNewLeadLayoutNewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil.inflate returns a generic ViewDataBinding, so the cast narrows it to
        // this type for the add_new_lead_layout_new_activity layout. With attachToRoot true, the
        // inflated tree is added to root; with false, root (if not null) only provides layout
        // parameters and the caller must attach getRoot() itself.
        return (AddNewLeadLayoutNewActivityBinding) DataBindingUtil.inflate(inflater, R.layout.add_new_lead_layout_new_activity, root, attachToRoot, component);
    }

    /**
     * Overload for callers without a parent view, such as an Activity that passes the result's
     * root to setContentView; it fills in the default component.
     */
    @NonNull
    public static AddNewLeadLayoutNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form, so default-component handling stays in one place.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddNewLeadLayoutNewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes null as parent and false for attachToRoot, so the returned tree is detached and
        // has no parent layout parameters applied; the caller is responsible for placing getRoot()
        // in a window or container.
        return (AddNewLeadLayoutNewActivityBinding) DataBindingUtil.inflate(inflater, R.layout.add_new_lead_layout_new_activity, null, false, component);
    }

    /**
     * Binds to a view tree that already exists instead of inflating one, using the default
     * component; the view should be the root inflated from this layout.
     */
    public static AddNewLeadLayoutNewActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AddNewLeadLayoutNewActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Calls ViewDataBinding's protected static bind with the same layout id as inflate, so the
        // inflate and bind paths resolve to the same binding type; the result is cast as in the
        // inflate methods.
        return (AddNewLeadLayoutNewActivityBinding) bind(component, view, R.layout.add_new_lead_layout_new_activity);
    }
}
