/*
 * Holds a final reference to each id'd view of lead_list_filter_layout and provides the static
 * ways to obtain such an object. The inflate overloads inflate R.layout.lead_list_filter_layout
 * through DataBindingUtil, either under a given parent or detached. The bind overloads wrap a view
 * that already holds that layout, and every path casts the result to this type. The class is
 * abstract: a subclass maps the views and passes them to the protected constructor, which only
 * stores them.
 */
package com.ixrino.circulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrino.circulation.R;
import com.ixrino.circulation.utils.CustomTextView;

/**
 * Fields are public and final and are set once in the constructor, so callers read the views
 * directly and cannot replace one afterwards.
 */
public abstract class LeadListFilterLayoutBinding extends ViewDataBinding {
    /**
     * The twelve RadioButton fields are independent references; this class expresses no grouping
     * between them.
     */
    @NonNull
    public final RadioButton allRadioButton;
    @NonNull
    public final RadioButton alreadyReaderRadioButton;
    @NonNull
    public final Button applyButton;
    @NonNull
    public final RadioButton bookingTypeAll;
    @NonNull
    public final RadioButton bookingTypeFresh;
    @NonNull
    public final RadioButton bookingTypeRenewal;
    @NonNull
    public final LinearLayout bottomLayout;
    /**
     * Each filter row has four parts: a LinearLayout container, a CheckedTextView label, a
     * TextView value and a plain View. The subclass gives them consecutive slots, for example
     * llBu, buText, selectedBu and view3 at 6, 7, 8 and 9. The same pattern repeats for location,
     * city, region, zone, main centre, centre and scheme.
     */
    @NonNull
    public final CheckedTextView buText;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final CheckedTextView centerText;
    @NonNull
    public final CheckedTextView cityText;
    /**
     * Paired with startDateEditText; both are plain EditText fields, and this class applies no
     * format or range check to their text.
     */
    @NonNull
    public final EditText endDateEditText;
    /**
     * Typed as the app's CustomTextView, so the view in the layout must be that class or a
     * subclass for the cast in the binding subclass to succeed.
     */
    @NonNull
    public final CustomTextView etDesignation;
    @NonNull
    public final RadioButton followUpRadioButton;
    @NonNull
    public final RadioButton isInterestedRadioButton;
    @NonNull
    public final RadioButton isNotInterestedRadioButton;
    @NonNull
    public final LinearLayout llBu;
    @NonNull
    public final LinearLayout llCenter;
    @NonNull
    public final LinearLayout llCity;
    @NonNull
    public final LinearLayout llGeneral;
    @NonNull
    public final LinearLayout llGeneralText;
    @NonNull
    public final LinearLayout llLocation;
    @NonNull
    public final LinearLayout llMainCenter;
    @NonNull
    public final LinearLayout llRegion;
    @NonNull
    public final LinearLayout llScheme;
    @NonNull
    public final LinearLayout llZone;
    @NonNull
    public final CheckedTextView locationText;
    @NonNull
    public final CheckedTextView maincentreText;
    @NonNull
    public final RadioButton noResponseRadioButton;
    @NonNull
    public final RadioButton rbAll;
    @NonNull
    public final RadioButton rbDelivered;
    @NonNull
    public final RadioButton rbNotDelivered;
    @NonNull
    public final CheckedTextView regionText;
    @NonNull
    public final CheckedTextView schemetext;
    @NonNull
    public final TextView selectedBu;
    @NonNull
    public final TextView selectedCity;
    @NonNull
    public final TextView selectedLocation;
    @NonNull
    public final TextView selectedMainCentres;
    @NonNull
    public final TextView selectedcenter;
    @NonNull
    public final TextView selectedregion;
    @NonNull
    public final TextView selectedscheme;
    @NonNull
    public final TextView selectedzone;
    @NonNull
    public final EditText startDateEditText;
    /**
     * This is the androidx appcompat Toolbar, not android.widget.Toolbar, and the layout's view
     * must match that type.
     */
    @NonNull
    public final Toolbar toolbar;
    /**
     * Listed before view3 in the alphabetical field order, but in the subclass it takes slot 37,
     * after view9 at slot 33, closing the scheme row.
     */
    @NonNull
    public final View view10;
    @NonNull
    public final View view3;
    @NonNull
    public final View view4;
    @NonNull
    public final View view5;
    @NonNull
    public final View view6;
    @NonNull
    public final View view7;
    @NonNull
    public final View view8;
    @NonNull
    public final View view9;
    @NonNull
    public final CheckedTextView zoneText;

    /**
     * Parameters follow the same alphabetical order as the fields, and a caller must pass views in
     * exactly that order. Two views of the same type swapped in the call would still compile but
     * would land in the wrong fields. _localFieldCount is the number of observable fields the
     * subclass tracks, which is 0 for this layout.
     */
    protected LeadListFilterLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , RadioButton allRadioButton, RadioButton alreadyReaderRadioButton, Button applyButton
            , RadioButton bookingTypeAll, RadioButton bookingTypeFresh, RadioButton bookingTypeRenewal
            , LinearLayout bottomLayout, CheckedTextView buText, Button cancelButton
            , CheckedTextView centerText, CheckedTextView cityText, EditText endDateEditText
            , CustomTextView etDesignation, RadioButton followUpRadioButton, RadioButton isInterestedRadioButton
            , RadioButton isNotInterestedRadioButton, LinearLayout llBu, LinearLayout llCenter
            , LinearLayout llCity, LinearLayout llGeneral, LinearLayout llGeneralText
            , LinearLayout llLocation, LinearLayout llMainCenter, LinearLayout llRegion
            , LinearLayout llScheme, LinearLayout llZone, CheckedTextView locationText
            , CheckedTextView maincentreText, RadioButton noResponseRadioButton, RadioButton rbAll
            , RadioButton rbDelivered, RadioButton rbNotDelivered, CheckedTextView regionText
            , CheckedTextView schemetext, TextView selectedBu, TextView selectedCity
            , TextView selectedLocation, TextView selectedMainCentres, TextView selectedcenter
            , TextView selectedregion, TextView selectedscheme, TextView selectedzone
            , EditText startDateEditText, Toolbar toolbar, View view10
            , View view3, View view4, View view5
            , View view6, View view7, View view8
            , View view9, CheckedTextView zoneText
    ) {
        // The superclass is set up first. Each assignment below only stores the reference it is
        // given, so a null argument would leave a @NonNull field null.
        super(_bindingComponent, _root, _localFieldCount);
        this.allRadioButton = allRadioButton;
        this.alreadyReaderRadioButton = alreadyReaderRadioButton;
        this.applyButton = applyButton;
        this.bookingTypeAll = bookingTypeAll;
        this.bookingTypeFresh = bookingTypeFresh;
        this.bookingTypeRenewal = bookingTypeRenewal;
        this.bottomLayout = bottomLayout;
        this.buText = buText;
        this.cancelButton = cancelButton;
        this.centerText = centerText;
        this.cityText = cityText;
        this.endDateEditText = endDateEditText;
        this.etDesignation = etDesignation;
        this.followUpRadioButton = followUpRadioButton;
        this.isInterestedRadioButton = isInterestedRadioButton;
        this.isNotInterestedRadioButton = isNotInterestedRadioButton;
        this.llBu = llBu;
        this.llCenter = llCenter;
        this.llCity = llCity;
        this.llGeneral = llGeneral;
        this.llGeneralText = llGeneralText;
        this.llLocation = llLocation;
        this.llMainCenter = llMainCenter;
        this.llRegion = llRegion;
        this.llScheme = llScheme;
        this.llZone = llZone;
        this.locationText = locationText;
        this.maincentreText = maincentreText;
        this.noResponseRadioButton = noResponseRadioButton;
        this.rbAll = rbAll;
        this.rbDelivered = rbDelivered;
        this.rbNotDelivered = rbNotDelivered;
        this.regionText = regionText;
        this.schemetext = schemetext;
        this.selectedBu = selectedBu;
        this.selectedCity = selectedCity;
        this.selectedLocation = selectedLocation;
        this.selectedMainCentres = selectedMainCentres;
        this.selectedcenter = selectedcenter;
        this.selectedregion = selectedregion;
        this.selectedscheme = selectedscheme;
        this.selectedzone = selectedzone;
        this.startDateEditText = startDateEditText;
        this.toolbar = toolbar;
        this.view10 = view10;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
        this.zoneText = zoneText;
    }

    /**
     * Inflates under root with the default component; when attachToRoot is true the new views are
     * added to root at once, otherwise root only supplies layout params.
     */
    @NonNull
    public static LeadListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LeadListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        // DataBindingUtil picks the binding class registered for R.layout.lead_list_filter_layout,
        // so the cast holds as long as that layout maps to a subclass of this type.
        return (LeadListFilterLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.lead_list_filter_layout, root, attachToRoot, component);
    }

    @NonNull
    public static LeadListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // view hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LeadListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        // Passing null and false means no layout params from a parent are applied to the inflated
        // root.
        return (LeadListFilterLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.lead_list_filter_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating it again.
     */
    public static LeadListFilterLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LeadListFilterLayoutBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        // Delegates to the superclass helper with the layout id, which lets DataBindingUtil create
        // or reuse the binding for this view. The view must be the root of this layout for the
        // cast to hold.
        return (LeadListFilterLayoutBinding)bind(component, view, R.layout.lead_list_filter_layout);
    }
}
