/*
 * Declares the abstract binding for the make-entry layout. It holds one final field per view that
 * has an id: radio buttons and their RadioGroup, TextInputEditText fields and TextInputLayouts,
 * image views and custom text views. The protected constructor fills all of these fields once. The
 * inflate overloads inflate R.layout.fragment_make_entry through DataBindingUtil, and the bind
 * overloads wrap a view that is already inflated. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(), and a concrete subclass supplies the views in constructor
 * order.
 */
package com.ixrino.circulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrino.circulation.R;
import com.ixrino.circulation.utils.CustomTextView;

public abstract class FragmentMakeEntryBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText agenNumberEditText;

  @NonNull
  public final TextInputEditText agenstationEditText;

  @NonNull
  public final TextInputEditText agentNameEditText;

  @NonNull
  public final TextInputEditText amountEditText;

  @NonNull
  public final TextInputEditText bankNameEditText;

  @NonNull
  public final TextInputEditText ciNameEditText;

  @NonNull
  public final RelativeLayout cl1;

  @NonNull
  public final TextInputEditText ddEditText;

  @NonNull
  public final TextInputEditText ddNoEditText;

  @NonNull
  public final ImageView documentImageFront;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextInputEditText mainCentreEditText;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final AppCompatRadioButton rbCash;

  @NonNull
  public final AppCompatRadioButton rbCheque;

  @NonNull
  public final AppCompatRadioButton rbDd;

  @NonNull
  public final AppCompatRadioButton rbWallet;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final CustomTextView selectIconFront;

  @NonNull
  public final TextInputLayout tiAgentMobile;

  @NonNull
  public final TextInputLayout tiAgentName;

  @NonNull
  public final TextInputLayout tiAgentStation;

  @NonNull
  public final TextInputLayout tiAmount;

  @NonNull
  public final TextInputLayout tiBankName;

  @NonNull
  public final TextInputLayout tiCiName;

  @NonNull
  public final TextInputLayout tiDd;

  @NonNull
  public final TextInputLayout tiDdNo;

  @NonNull
  public final TextInputLayout tiMainCentre;

  @NonNull
  public final CustomTextView tvPaymode;

  @NonNull
  public final CustomTextView uploadIconFront;

  /**
   * The parameter order is the contract with the concrete subclass, which must pass views in
   * exactly this order. Nine parameters are TextInputEditText and nine are TextInputLayout, so
   * swapping two of the same type would compile yet bind the wrong view to a field.
   */
  protected FragmentMakeEntryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText agenNumberEditText, TextInputEditText agenstationEditText,
      TextInputEditText agentNameEditText, TextInputEditText amountEditText,
      TextInputEditText bankNameEditText, TextInputEditText ciNameEditText,
      RelativeLayout cl1, TextInputEditText ddEditText, TextInputEditText ddNoEditText,
      ImageView documentImageFront, ImageView imgDelete, LinearLayout llButton,
      TextInputEditText mainCentreEditText, RadioGroup radiogroup, AppCompatRadioButton rbCash,
      AppCompatRadioButton rbCheque, AppCompatRadioButton rbDd, AppCompatRadioButton rbWallet,
      RelativeLayout rlImage, CustomTextView selectIconFront, TextInputLayout tiAgentMobile,
      TextInputLayout tiAgentName, TextInputLayout tiAgentStation, TextInputLayout tiAmount,
      TextInputLayout tiBankName, TextInputLayout tiCiName, TextInputLayout tiDd,
      TextInputLayout tiDdNo, TextInputLayout tiMainCentre, CustomTextView tvPaymode,
      CustomTextView uploadIconFront) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the assignments
    // after it only store the passed views.
    super(_bindingComponent, _root, _localFieldCount);
    this.agenNumberEditText = agenNumberEditText;
    this.agenstationEditText = agenstationEditText;
    this.agentNameEditText = agentNameEditText;
    this.amountEditText = amountEditText;
    this.bankNameEditText = bankNameEditText;
    this.ciNameEditText = ciNameEditText;
    this.cl1 = cl1;
    this.ddEditText = ddEditText;
    this.ddNoEditText = ddNoEditText;
    this.documentImageFront = documentImageFront;
    this.imgDelete = imgDelete;
    this.llButton = llButton;
    this.mainCentreEditText = mainCentreEditText;
    this.radiogroup = radiogroup;
    this.rbCash = rbCash;
    this.rbCheque = rbCheque;
    this.rbDd = rbDd;
    this.rbWallet = rbWallet;
    this.rlImage = rlImage;
    this.selectIconFront = selectIconFront;
    this.tiAgentMobile = tiAgentMobile;
    this.tiAgentName = tiAgentName;
    this.tiAgentStation = tiAgentStation;
    this.tiAmount = tiAmount;
    this.tiBankName = tiBankName;
    this.tiCiName = tiCiName;
    this.tiDd = tiDd;
    this.tiDdNo = tiDdNo;
    this.tiMainCentre = tiMainCentre;
    this.tvPaymode = tvPaymode;
    this.uploadIconFront = uploadIconFront;
  }

  @NonNull
  public static FragmentMakeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which the target overload accepts even when it is
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMakeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates fragment_make_entry under root, attaching it only when attachToRoot is true, and
    // returns the binding created for that tree.
    return (FragmentMakeEntryBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_make_entry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMakeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMakeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the tree is inflated detached and the XML root's layout
    // params are not applied.
    return (FragmentMakeEntryBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_make_entry, null, false, component);
  }

  public static FragmentMakeEntryBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMakeEntryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Passes the fragment_make_entry layout id so the binding built over view is the one for this
    // layout, then casts it to this type.
    return (FragmentMakeEntryBinding)bind(component, view, R.layout.fragment_make_entry);
  }
}
