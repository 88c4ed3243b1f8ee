/*
 * Gives typed, non-null access to the six named views of the check-in item layout, plus factories
 * to create or wrap it. Each inflate ends in DataBindingUtil.inflate with this layout id, and the
 * overloads without a component use DataBindingUtil's default one. bind works on an existing view
 * through ViewDataBinding.bind with the same id. The fields are set once in the constructor.
 */
package com.ixrino.circulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrino.circulation.R;
import com.ixrino.circulation.utils.CustomTextView;

/**
 * Holds typed references to the views of item_checkin_layout: a check-in block and a checkout
 * block, each with its time and address.
 */
public abstract class ItemCheckinLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlCheckIn;

  @NonNull
  public final RelativeLayout rlCheckout;

  @NonNull
  public final CustomTextView tvLocation;

  @NonNull
  public final CustomTextView tvLocationCheckout;

  @NonNull
  public final CustomTextView tvTime;

  @NonNull
  public final CustomTextView tvTimeCheckout;

  /**
   * The implementation passes its mapped views in this parameter order, which follows the field
   * names, not the order the views appear in the layout.
   */
  protected ItemCheckinLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlCheckIn,
      RelativeLayout rlCheckout,
      CustomTextView tvLocation,
      CustomTextView tvLocationCheckout,
      CustomTextView tvTime,
      CustomTextView tvTimeCheckout) {
    // The implementation passes 0 for _localFieldCount, since the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCheckIn = rlCheckIn;
    this.rlCheckout = rlCheckout;
    this.tvLocation = tvLocation;
    this.tvLocationCheckout = tvLocationCheckout;
    this.tvTime = tvTime;
    this.tvTimeCheckout = tvTimeCheckout;
  }

  @NonNull
  public static ItemCheckinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCheckinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated view is added to root; with false and a non-null root,
    // only root's layout parameters are used.
    return (ItemCheckinLayoutBinding)DataBindingUtil.<ItemCheckinLayoutBinding>inflate(inflater, R.layout.item_checkin_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCheckinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent, so the caller must add the returned root view to one.
   */
  @NonNull
  public static ItemCheckinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ItemCheckinLayoutBinding)DataBindingUtil.<ItemCheckinLayoutBinding>inflate(inflater, R.layout.item_checkin_layout, null, false, component);
  }

  public static ItemCheckinLayoutBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout; the cast assumes the binding found for it is of
   * this type.
   */
  public static ItemCheckinLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemCheckinLayoutBinding)bind(component, view, R.layout.item_checkin_layout);
  }
}
