/*
 * Exposes the views of the filter_layout layout as typed public fields, along with static
 * factories that create a binding. Every field is final and is set once by the protected
 * constructor, which a subclass calls with views it has already found. The inflate overloads that
 * lack a DataBindingComponent pass DataBindingUtil's default one on. The other inflate overloads
 * call DataBindingUtil.inflate with R.layout.filter_layout, either under a given parent or with
 * none. The bind overloads wrap a view hierarchy that was already inflated from that layout, and
 * callers then read fields such as applyButton or startDateEditText directly.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ixrino.circulation.R;
import com.ixrino.circulation.utils.CustomEditText;
import com.ixrino.circulation.utils.CustomTextView;

/**
 * Abstract, and its fields are final with only a subclass constructor to fill them, so instances
 * come from the inflate and bind factories below rather than from new.
 */
public abstract class FilterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * The CheckedTextView fields (buText, centerText, cityText, locationText, maincentreText,
   * publicationText, regionText, schemetext, zoneText) carry a checked state as well as text, and
   * each has a similarly named selected TextView field, such as selectedBu.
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
   * Plain EditText, while etMinProd and etMaxProd are typed CustomEditText, so methods of that
   * type can only be called on those two.
   */
  @NonNull
  public final EditText endDateEditText;

  /**
   * Despite the et prefix this field is a CustomTextView, not an edit text, so treat it as a text
   * view when reading or changing it.
   */
  @NonNull
  public final CustomTextView etDesignation;

  @NonNull
  public final CustomEditText etMaxProd;

  @NonNull
  public final CustomEditText etMinProd;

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
  public final LinearLayout llProd;

  @NonNull
  public final LinearLayout llPublication;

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
  public final CheckedTextView publicationText;

  /**
   * rbAll, rbDelivered and rbNotDelivered are separate RadioButton fields, and rgGift is exposed
   * as its own RadioGroup field, so either the group or the single buttons can be queried.
   */
  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbDelivered;

  @NonNull
  public final RadioButton rbNotDelivered;

  @NonNull
  public final CheckedTextView regionText;

  @NonNull
  public final RadioGroup rgGift;

  @NonNull
  public final CheckedTextView schemetext;

  @NonNull
  public final ScrollView scroll;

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
  public final TextView selectedpublication;

  @NonNull
  public final TextView selectedregion;

  @NonNull
  public final TextView selectedscheme;

  @NonNull
  public final TextView selectedzone;

  @NonNull
  public final EditText startDateEditText;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDesignation;

  @NonNull
  public final TextView tvGeneral;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvProd;

  /**
   * Fourteen fields, view and view1 through view13, are typed only as View, so they offer no
   * widget-specific methods.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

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
   * Parameters come in lexical order of field name, which is why view10 through view13 precede
   * view2; a subclass must pass views in exactly this order, and since many neighbours share a
   * type, swapping two of them still compiles but binds the wrong view.
   */
  protected FilterLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, Button applyButton, LinearLayout bottomLayout,
      CheckedTextView buText, Button cancelButton, CheckedTextView centerText,
      CheckedTextView cityText, EditText endDateEditText, CustomTextView etDesignation,
      CustomEditText etMaxProd, CustomEditText etMinProd, LinearLayout llBu, LinearLayout llCenter,
      LinearLayout llCity, LinearLayout llDate, LinearLayout llGeneral, LinearLayout llLocation,
      LinearLayout llMainCenter, LinearLayout llProd, LinearLayout llPublication,
      LinearLayout llRegion, LinearLayout llScheme, LinearLayout llZone,
      CheckedTextView locationText, CheckedTextView maincentreText,
      CheckedTextView publicationText, RadioButton rbAll, RadioButton rbDelivered,
      RadioButton rbNotDelivered, CheckedTextView regionText, RadioGroup rgGift,
      CheckedTextView schemetext, ScrollView scroll, TextView selectedBu, TextView selectedCity,
      TextView selectedLocation, TextView selectedMainCentres, TextView selectedcenter,
      TextView selectedpublication, TextView selectedregion, TextView selectedscheme,
      TextView selectedzone, EditText startDateEditText, TextView textDate, Toolbar toolbar,
      TextView tvDesignation, TextView tvGeneral, TextView tvGift, TextView tvProd, View view,
      View view1, View view10, View view11, View view12, View view13, View view2, View view3,
      View view4, View view5, View view6, View view7, View view8, View view9,
      CheckedTextView zoneText) {
    // _localFieldCount goes to ViewDataBinding as the number of observable fields the binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.applyButton = applyButton;
    this.bottomLayout = bottomLayout;
    this.buText = buText;
    this.cancelButton = cancelButton;
    this.centerText = centerText;
    this.cityText = cityText;
    this.endDateEditText = endDateEditText;
    this.etDesignation = etDesignation;
    this.etMaxProd = etMaxProd;
    this.etMinProd = etMinProd;
    this.llBu = llBu;
    this.llCenter = llCenter;
    this.llCity = llCity;
    this.llDate = llDate;
    this.llGeneral = llGeneral;
    this.llLocation = llLocation;
    this.llMainCenter = llMainCenter;
    this.llProd = llProd;
    this.llPublication = llPublication;
    this.llRegion = llRegion;
    this.llScheme = llScheme;
    this.llZone = llZone;
    this.locationText = locationText;
    this.maincentreText = maincentreText;
    this.publicationText = publicationText;
    this.rbAll = rbAll;
    this.rbDelivered = rbDelivered;
    this.rbNotDelivered = rbNotDelivered;
    this.regionText = regionText;
    this.rgGift = rgGift;
    this.schemetext = schemetext;
    this.scroll = scroll;
    this.selectedBu = selectedBu;
    this.selectedCity = selectedCity;
    this.selectedLocation = selectedLocation;
    this.selectedMainCentres = selectedMainCentres;
    this.selectedcenter = selectedcenter;
    this.selectedpublication = selectedpublication;
    this.selectedregion = selectedregion;
    this.selectedscheme = selectedscheme;
    this.selectedzone = selectedzone;
    this.startDateEditText = startDateEditText;
    this.textDate = textDate;
    this.toolbar = toolbar;
    this.tvDesignation = tvDesignation;
    this.tvGeneral = tvGeneral;
    this.tvGift = tvGift;
    this.tvProd = tvProd;
    this.view = view;
    this.view1 = view1;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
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
   * root and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only supplies
   * layout parameters, and with true the inflated layout is added to root.
   */
  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so the result matches calling the
    // four-argument overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // R.layout.filter_layout fixes the layout; the type argument only tells DataBindingUtil which
    // binding type to return for it.
    return DataBindingUtil.<FilterLayoutBinding>inflate(inflater, R.layout.filter_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null root with false means the view is created with no parent, so layout_ attributes on
    // its root element are not resolved against one, and the caller must add binding.getRoot() to
    // a parent itself.
    return DataBindingUtil.<FilterLayoutBinding>inflate(inflater, R.layout.filter_layout, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from filter_layout, such as one made by a plain LayoutInflater;
   * uses the default component.
   */
  public static FilterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FilterLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this binding type for
    // the given layout.
    return (FilterLayoutBinding)bind(bindingComponent, view, R.layout.filter_layout);
  }
}
