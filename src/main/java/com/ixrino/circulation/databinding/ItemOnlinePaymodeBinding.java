/*
 * Gives typed access to six views of the item_online_paymode layout through final fields, and
 * offers static factories that either inflate that layout or wrap a view already inflated from it.
 * Overloads without a component argument forward to their twin with
 * DataBindingUtil.getDefaultComponent(). Every path ends in the data binding library, and the
 * result is cast to this type.
 */
package com.ixrino.circulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrino.circulation.R;
import com.ixrino.circulation.utils.CustomButton;
import com.ixrino.circulation.utils.CustomTextView;

public abstract class ItemOnlinePaymodeBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton btPay;

  @NonNull
  public final CustomTextView desctext;

  @NonNull
  public final CustomTextView errorText;

  @NonNull
  public final CustomTextView ortext;

  @NonNull
  public final RadioButton rb;

  @NonNull
  public final RelativeLayout rlButton;

  /**
   * A concrete subclass passes the views it found, by position, in exactly this order. desctext,
   * errorText and ortext share one type, so swapping two of them still compiles but stores the
   * wrong view in a field.
   */
  protected ItemOnlinePaymodeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CustomButton btPay, CustomTextView desctext, CustomTextView errorText, CustomTextView ortext,
      RadioButton rb, RelativeLayout rlButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPay = btPay;
    this.desctext = desctext;
    this.errorText = errorText;
    this.ortext = ortext;
    this.rb = rb;
    this.rlButton = rlButton;
  }

  @NonNull
  public static ItemOnlinePaymodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOnlinePaymodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, the root only supplies layout parameters; with true, the new view
    // is added to it.
    return (ItemOnlinePaymodeBinding)DataBindingUtil.inflate(inflater, R.layout.item_online_paymode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOnlinePaymodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOnlinePaymodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the inflated view is detached and gets no parent layout
    // parameters until a caller adds it somewhere.
    return (ItemOnlinePaymodeBinding)DataBindingUtil.inflate(inflater, R.layout.item_online_paymode, null, false, component);
  }

  public static ItemOnlinePaymodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOnlinePaymodeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from item_online_paymode.
    return (ItemOnlinePaymodeBinding)bind(component, view, R.layout.item_online_paymode);
  }
}
