/*
 * Exposes the views of the follow_up_list_filter_layout layout as public final fields filled once
 * by a subclass constructor. The fields include two pairs of start and end date inputs and radio
 * buttons inside a RadioGroup, alongside the same kind of selectable rows and summary texts as
 * other filter layouts. The static inflate and bind methods ask DataBindingUtil for the binding
 * tied to this layout id and cast it to this type. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() and the parent arguments before delegating.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrino.circulation.R;

public abstract class FollowUpListFilterLayoutBinding extends ViewDataBinding {
  /**
   * Views are stored under the field names below, one field per view and in alphabetical order;
   * every reference is final and assigned only by the constructor.
   */
  @NonNull
  public final RadioButton addedDate;

  @NonNull
  public final RadioButton allRadioButton;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CheckedTextView buText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final CheckedTextView centerText;

  @NonNull
  public final CheckedTextView cityText;

  @NonNull
  public final RadioButton completedRadioButton;

  /**
   * There are two independent date-range pairs: startDateEditText/endDateEditText and
   * taskStartDateEditText/taskEndDateEditText. Alphabetical order places each end field before its
   * start field in both the field list and the constructor parameters.
   */
  @NonNull
  public final EditText endDateEditText;

  @NonNull
  public final LinearLayout llAddedDate;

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
  public final LinearLayout llTaskDate;

  @NonNull
  public final LinearLayout llZone;

  @NonNull
  public final CheckedTextView locationText;

  @NonNull
  public final CheckedTextView maincentreText;

  @NonNull
  public final RadioButton notCompletedRadioButton;

  @NonNull
  public final CheckedTextView regionText;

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
  public final TextView selectedzone;

  @NonNull
  public final EditText startDateEditText;

  @NonNull
  public final RadioButton taskDate;

  @NonNull
  public final EditText taskEndDateEditText;

  @NonNull
  public final EditText taskStartDateEditText;

  /**
   * The one RadioGroup in this binding; the five RadioButton fields are separate references, and
   * the binding itself records no parent-child relation between them and this group.
   */
  @NonNull
  public final RadioGroup toggle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only view3 to view9 exist here, so code shared with bindings that also have view1, view2 or
   * view10 cannot rely on those fields.
   */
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
   * A subclass must pass every view in exactly this alphabetical order. Several parameters share a
   * type, such as the five RadioButtons and the four EditTexts, so a swapped pair would compile
   * yet attach the wrong view.
   */
  protected FollowUpListFilterLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RadioButton addedDate, RadioButton allRadioButton, Button applyButton,
      LinearLayout bottomLayout, CheckedTextView buText, Button cancelButton,
      CheckedTextView centerText, CheckedTextView cityText, RadioButton completedRadioButton,
      EditText endDateEditText, LinearLayout llAddedDate, LinearLayout llBu,
      LinearLayout llCenter, LinearLayout llCity, LinearLayout llGeneral,
      LinearLayout llGeneralText, LinearLayout llLocation, LinearLayout llMainCenter,
      LinearLayout llRegion, LinearLayout llTaskDate, LinearLayout llZone,
      CheckedTextView locationText, CheckedTextView maincentreText,
      RadioButton notCompletedRadioButton, CheckedTextView regionText, TextView selectedBu,
      TextView selectedCity, TextView selectedLocation, TextView selectedMainCentres,
      TextView selectedcenter, TextView selectedregion, TextView selectedzone,
      EditText startDateEditText, RadioButton taskDate, EditText taskEndDateEditText,
      EditText taskStartDateEditText, RadioGroup toggle, Toolbar toolbar, View view3, View view4,
      View view5, View view6, View view7, View view8, View view9, CheckedTextView zoneText) {
    // Must precede the field assignments; the superclass stores the component, the root view and
    // the count of observable fields the subclass listens to.
    super(_bindingComponent, _root, _localFieldCount);
    this.addedDate = addedDate;
    this.allRadioButton = allRadioButton;
    this.applyButton = applyButton;
    this.bottomLayout = bottomLayout;
    this.buText = buText;
    this.cancelButton = cancelButton;
    this.centerText = centerText;
    this.cityText = cityText;
    this.completedRadioButton = completedRadioButton;
    this.endDateEditText = endDateEditText;
    this.llAddedDate = llAddedDate;
    this.llBu = llBu;
    this.llCenter = llCenter;
    this.llCity = llCity;
    this.llGeneral = llGeneral;
    this.llGeneralText = llGeneralText;
    this.llLocation = llLocation;
    this.llMainCenter = llMainCenter;
    this.llRegion = llRegion;
    this.llTaskDate = llTaskDate;
    this.llZone = llZone;
    this.locationText = locationText;
    this.maincentreText = maincentreText;
    this.notCompletedRadioButton = notCompletedRadioButton;
    this.regionText = regionText;
    this.selectedBu = selectedBu;
    this.selectedCity = selectedCity;
    this.selectedLocation = selectedLocation;
    this.selectedMainCentres = selectedMainCentres;
    this.selectedcenter = selectedcenter;
    this.selectedregion = selectedregion;
    this.selectedzone = selectedzone;
    this.startDateEditText = startDateEditText;
    this.taskDate = taskDate;
    this.taskEndDateEditText = taskEndDateEditText;
    this.taskStartDateEditText = taskStartDateEditText;
    this.toggle = toggle;
    this.toolbar = toolbar;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
    this.zoneText = zoneText;
  }

  @NonNull
  public static FollowUpListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, so callers that never set a custom DataBindingComponent get
    // the app-wide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowUpListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The parent and attach flag go straight to DataBindingUtil.inflate; with attachToRoot true,
    // the inflated tree is added to root before the binding is returned.
    return (FollowUpListFilterLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.follow_up_list_filter_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FollowUpListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent view; the result must be attached by hand.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowUpListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing a null parent means layout parameters written on the layout's root element are not
    // turned into ViewGroup layout params at inflation time.
    return (FollowUpListFilterLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.follow_up_list_filter_layout, null, false, component);
  }

  /**
   * Attaches a binding to a view tree already inflated from this layout rather than creating new
   * views.
   */
  public static FollowUpListFilterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FollowUpListFilterLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id lets ViewDataBinding.bind map the given view tree; a view inflated from a
    // different layout would not yield this type, and the cast would fail.
    return (FollowUpListFilterLayoutBinding)bind(component, view, R.layout.follow_up_list_filter_layout);
  }
}
