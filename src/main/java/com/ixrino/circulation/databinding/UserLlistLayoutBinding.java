package com.ixrino.circulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrino.circulation.R;

/**
 * Holds typed references to the views of user_llist_layout: the list and the text shown when it
 * is empty.
 */
public abstract class UserLlistLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNoLead;

  @NonNull
  public final RecyclerView userList;

  protected UserLlistLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView tvNoLead,
      RecyclerView userList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNoLead = tvNoLead;
    this.userList = userList;
  }

  @NonNull
  public static UserLlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserLlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (UserLlistLayoutBinding)DataBindingUtil.<UserLlistLayoutBinding>inflate(inflater, R.layout.user_llist_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UserLlistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent, so the caller must add the returned root view to one.
   */
  @NonNull
  public static UserLlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (UserLlistLayoutBinding)DataBindingUtil.<UserLlistLayoutBinding>inflate(inflater, R.layout.user_llist_layout, null, false, component);
  }

  public static UserLlistLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout; the cast assumes the binding found for it is of
   * this type.
   */
  public static UserLlistLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (UserLlistLayoutBinding)bind(component, view, R.layout.user_llist_layout);
  }
}
