/*
 * Declares the typed binding for the check-in/check-out list dialog layout. It exposes five views
 * as final fields that the constructor sets once, and static factories either inflate the layout
 * resource or bind an existing view. Each overload without a component forwards to its sibling
 * with DataBindingUtil's default component. The results are cast to this type.
 */
package com.ixrino.circulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrino.circulation.R;
import com.ixrino.circulation.utils.CustomTextView;

public abstract class DialogCheckinCheckoutListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ibCross;

  @NonNull
  public final RecyclerView rvCheckIn;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvNoData;

  @NonNull
  public final View view1;

  protected DialogCheckinCheckoutListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ibCross, RecyclerView rvCheckIn, CustomTextView tvDate,
      CustomTextView tvNoData, View view1) {
    // _localFieldCount goes straight to ViewDataBinding, and the five views are stored exactly as
    // passed in.
    super(_bindingComponent, _root, _localFieldCount);
    this.ibCross = ibCross;
    this.rvCheckIn = rvCheckIn;
    this.tvDate = tvDate;
    this.tvNoData = tvNoData;
    this.view1 = view1;
  }

  @NonNull
  public static DialogCheckinCheckoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCheckinCheckoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot decides whether the new tree is added to root, as with LayoutInflater.
    return (DialogCheckinCheckoutListBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_checkin_checkout_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCheckinCheckoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCheckinCheckoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the inflated view has no parent and the caller must add
    // it to a hierarchy.
    return (DialogCheckinCheckoutListBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_checkin_checkout_list, null, false, component);
  }

  public static DialogCheckinCheckoutListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCheckinCheckoutListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view inflated from this layout. The library resolves the layout id to a binding, and
    // the result is cast to this type.
    return (DialogCheckinCheckoutListBinding)bind(component, view, R.layout.dialog_checkin_checkout_list);
  }
}
