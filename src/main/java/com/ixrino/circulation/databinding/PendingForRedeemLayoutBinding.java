/*
 * Holds typed references to the views of pending_for_redeem_layout: three CardViews, a Button, a
 * RelativeLayout and a set of CustomTextView views. Every inflate and bind overload goes through
 * the data binding library for R.layout.pending_for_redeem_layout and casts the result. Those that
 * take no DataBindingComponent use DataBindingUtil.getDefaultComponent(). The constructor passes
 * the component, root and local field count to ViewDataBinding and stores each view once in a
 * final field.
 */
package com.ixrino.circulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrino.circulation.R;
import com.ixrino.circulation.utils.CustomTextView;

public abstract class PendingForRedeemLayoutBinding extends ViewDataBinding {

  @NonNull
  public final Button btnRedeem;

  /**
   * This is the root view itself; the subclass takes it from slot 0. In the profile binding, by
   * contrast, container is a child of the root.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CardView pendingCard;

  @NonNull
  public final CardView redeemCard;

  @NonNull
  public final CardView totalCard;

  @NonNull
  public final CustomTextView tvPending;

  @NonNull
  public final CustomTextView tvPendingAmount;

  @NonNull
  public final CustomTextView tvPendingAmountValue;

  @NonNull
  public final CustomTextView tvPendingValue;

  @NonNull
  public final CustomTextView tvRedeem;

  @NonNull
  public final CustomTextView tvRedeemAmount;

  @NonNull
  public final CustomTextView tvRedeemAmountValue;

  @NonNull
  public final CustomTextView tvRedeemValue;

  @NonNull
  public final CustomTextView tvSummary;

  @NonNull
  public final CustomTextView tvTotalAmount;

  @NonNull
  public final CustomTextView tvTotalAmountValue;

  @NonNull
  public final CustomTextView tvTotalcount;

  @NonNull
  public final CustomTextView tvTotalcountvalue;

  /**
   * Parameter order is alphabetical by field name. The thirteen CustomTextView parameters and the
   * three CardView parameters each share a type, so a swapped pair still compiles and binds the
   * wrong view.
   */
  protected PendingForRedeemLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnRedeem, RelativeLayout container, CardView pendingCard,
      CardView redeemCard, CardView totalCard, CustomTextView tvPending,
      CustomTextView tvPendingAmount, CustomTextView tvPendingAmountValue,
      CustomTextView tvPendingValue, CustomTextView tvRedeem, CustomTextView tvRedeemAmount,
      CustomTextView tvRedeemAmountValue, CustomTextView tvRedeemValue, CustomTextView tvSummary,
      CustomTextView tvTotalAmount, CustomTextView tvTotalAmountValue, CustomTextView tvTotalcount,
      CustomTextView tvTotalcountvalue) {
    // A local field count of 0 comes from the subclass, so no observable slots are reserved.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRedeem = btnRedeem;
    this.container = container;
    this.pendingCard = pendingCard;
    this.redeemCard = redeemCard;
    this.totalCard = totalCard;
    this.tvPending = tvPending;
    this.tvPendingAmount = tvPendingAmount;
    this.tvPendingAmountValue = tvPendingAmountValue;
    this.tvPendingValue = tvPendingValue;
    this.tvRedeem = tvRedeem;
    this.tvRedeemAmount = tvRedeemAmount;
    this.tvRedeemAmountValue = tvRedeemAmountValue;
    this.tvRedeemValue = tvRedeemValue;
    this.tvSummary = tvSummary;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountValue = tvTotalAmountValue;
    this.tvTotalcount = tvTotalcount;
    this.tvTotalcountvalue = tvTotalcountvalue;
  }

  /**
   * attachToRoot true adds the tree to root. With false, root only provides layout parameters.
   */
  @NonNull
  public static PendingForRedeemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PendingForRedeemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil choosing a subclass of this type for this layout id.
    return (PendingForRedeemLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.pending_for_redeem_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PendingForRedeemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PendingForRedeemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and no attaching, the caller must add getRoot() to a hierarchy.
    return (PendingForRedeemLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.pending_for_redeem_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from pending_for_redeem_layout, using the default component.
   */
  public static PendingForRedeemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PendingForRedeemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // ViewDataBinding.bind resolves the binding by layout id. The cast assumes the view came from
    // this layout.
    return (PendingForRedeemLayoutBinding)bind(component, view, R.layout.pending_for_redeem_layout);
  }
}
