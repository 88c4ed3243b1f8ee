/*
 * Every inflate and bind overload ends in DataBindingUtil with R.layout.fragment_transfer_money.
 * An overload without a component uses the default one. DataBindingUtil returns the concrete
 * subclass for this layout, and that subclass fills the four final fields through the protected
 * constructor. The class references views only and declares no variables.
 */
package com.ixrino.circulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrino.circulation.R;
import com.ixrino.circulation.utils.CustomButton;

/**
 * Holds typed references to the views of fragment_transfer_money: the amount, the payment-mode
 * list and the submit button.
 */
public abstract class FragmentTransferMoneyBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText amountEditText;

  @NonNull
  public final CustomButton btnSubmit;

  @NonNull
  public final RecyclerView rvPaymode;

  @NonNull
  public final TextInputLayout tiAmount;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The four view fields are set here once and
   * never change.
   */
  protected FragmentTransferMoneyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText amountEditText,
      CustomButton btnSubmit,
      RecyclerView rvPaymode,
      TextInputLayout tiAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountEditText = amountEditText;
    this.btnSubmit = btnSubmit;
    this.rvPaymode = rvPaymode;
    this.tiAmount = tiAmount;
  }

  @NonNull
  public static FragmentTransferMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Chains to the component overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTransferMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root supplies the layout parameters; with attachToRoot true, the inflated layout is also
    // added to it.
    return (FragmentTransferMoneyBinding)DataBindingUtil.<FragmentTransferMoneyBinding>inflate(inflater, R.layout.fragment_transfer_money, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransferMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the detached overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent, so the caller must add the returned root view to one.
   */
  @NonNull
  public static FragmentTransferMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentTransferMoneyBinding)DataBindingUtil.<FragmentTransferMoneyBinding>inflate(inflater, R.layout.fragment_transfer_money, null, false, component);
  }

  public static FragmentTransferMoneyBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout; the cast assumes the binding found for it is of
   * this type.
   */
  public static FragmentTransferMoneyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentTransferMoneyBinding)bind(component, view, R.layout.fragment_transfer_money);
  }
}
