/*
 * Exposes the views of the filter_mre_layout layout as public final fields, so callers reach each
 * widget directly instead of looking it up by id. The class is abstract and its constructor is
 * protected, so only a subclass fills the fields, once, from views it has already found. The
 * static inflate and bind factories hand the layout id to DataBindingUtil, which returns the
 * concrete binding for that layout, and cast the result to this type. Each overload without a
 * DataBindingComponent forwards DataBindingUtil.getDefaultComponent() to the overload that takes
 * one.
 */
package com.ixrino.circulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrino.circulation.R;
import com.ixrino.circulation.utils.CustomEditText;

public abstract class FilterMreLayoutBinding extends ViewDataBinding {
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
  public final EditText endDateEditText;

  /**
   * Typed as the app's CustomEditText rather than EditText, so callers can use that class's own
   * members on this view without a cast.
   */
  @NonNull
  public final CustomEditText etPublication;

  @NonNull
  public final LinearLayout llBu;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llGeneral;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llMainCenter;

  @NonNull
  public final LinearLayout llRegion;

  @NonNull
  public final LinearLayout llZone;

  @NonNull
  public final CheckedTextView locationText;

  @NonNull
  public final CheckedTextView maincentreText;

  /**
   * These three radio buttons use the AppCompat widget type, unlike the plain RadioButton fields
   * of other bindings, so code reading them gets AppCompatRadioButton directly.
   */
  @NonNull
  public final AppCompatRadioButton rbCentre;

  @NonNull
  public final AppCompatRadioButton rbPublication;

  @NonNull
  public final AppCompatRadioButton rbVendor;

  @NonNull
  public final CheckedTextView regionText;

  @NonNull
  public final RadioGroup rgType;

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
  public final TextView textDate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGeneral;

  @NonNull
  public final TextView tvSelectedPublication;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvType;

  /**
   * The separator views are ordered as strings, so view10 and view11 sit between view1 and view2;
   * the constructor parameters follow the same order.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view2;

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
   * Parameters come in the same alphabetical order as the fields. Many share a type (fifteen
   * TextView-typed and nine LinearLayout-typed values, counting Views separately), so a subclass
   * that passes two of them swapped still compiles but wires the wrong view to a field.
   */
  protected FilterMreLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button applyButton, LinearLayout bottomLayout, CheckedTextView buText, Button cancelButton,
      CheckedTextView centerText, CheckedTextView cityText, EditText endDateEditText,
      CustomEditText etPublication, LinearLayout llBu, LinearLayout llCenter, LinearLayout llCity,
      LinearLayout llDate, LinearLayout llGeneral, LinearLayout llLocation,
      LinearLayout llMainCenter, LinearLayout llRegion, LinearLayout llZone,
      CheckedTextView locationText, CheckedTextView maincentreText,
      AppCompatRadioButton rbCentre, AppCompatRadioButton rbPublication,
      AppCompatRadioButton rbVendor, CheckedTextView regionText, RadioGroup rgType,
      TextView selectedBu, TextView selectedCity, TextView selectedLocation,
      TextView selectedMainCentres, TextView selectedcenter, TextView selectedregion,
      TextView selectedzone, EditText startDateEditText, TextView textDate, Toolbar toolbar,
      TextView tvGeneral, TextView tvSelectedPublication, TextView tvTo, TextView tvType, View view1,
      View view10, View view11, View view2, View view3, View view4, View view5, View view6,
      View view7, View view8, View view9, CheckedTextView zoneText) {
    // The superclass call must come first; _localFieldCount tells ViewDataBinding how many
    // observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.bottomLayout = bottomLayout;
    this.buText = buText;
    this.cancelButton = cancelButton;
    this.centerText = centerText;
    this.cityText = cityText;
    this.endDateEditText = endDateEditText;
    this.etPublication = etPublication;
    this.llBu = llBu;
    this.llCenter = llCenter;
    this.llCity = llCity;
    this.llDate = llDate;
    this.llGeneral = llGeneral;
    this.llLocation = llLocation;
    this.llMainCenter = llMainCenter;
    this.llRegion = llRegion;
    this.llZone = llZone;
    this.locationText = locationText;
    this.maincentreText = maincentreText;
    this.rbCentre = rbCentre;
    this.rbPublication = rbPublication;
    this.rbVendor = rbVendor;
    this.regionText = regionText;
    this.rgType = rgType;
    this.selectedBu = selectedBu;
    this.selectedCity = selectedCity;
    this.selectedLocation = selectedLocation;
    this.selectedMainCentres = selectedMainCentres;
    this.selectedcenter = selectedcenter;
    this.selectedregion = selectedregion;
    this.selectedzone = selectedzone;
    this.startDateEditText = startDateEditText;
    this.textDate = textDate;
    this.toolbar = toolbar;
    this.tvGeneral = tvGeneral;
    this.tvSelectedPublication = tvSelectedPublication;
    this.tvTo = tvTo;
    this.tvType = tvType;
    this.view1 = view1;
    this.view10 = view10;
    this.view11 = view11;
    this.view2 = view2;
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
   * Uses the default DataBindingComponent, so any adapters registered as the app default apply to
   * the inflated views.
   */
  @NonNull
  public static FilterMreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterMreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil.inflate inflates the layout and builds the binding registered for its id;
    // the cast holds only while that binding extends this class. When attachToRoot is false, root
    // supplies only layout parameters and the view is not added to it.
    return (FilterMreLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.filter_mre_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FilterMreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // For inflation without a parent, such as a view that will be attached later or used as dialog
    // content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterMreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the returned root view is detached and gets no
    // parent-derived layout parameters until the caller adds it somewhere.
    return (FilterMreLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.filter_mre_layout, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from filter_mre_layout, instead of inflating a new
   * one.
   */
  public static FilterMreLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FilterMreLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // ViewDataBinding.bind maps the existing view tree using this layout id; the cast assumes the
    // view really came from filter_mre_layout.
    return (FilterMreLayoutBinding)bind(component, view, R.layout.filter_mre_layout);
  }
}
