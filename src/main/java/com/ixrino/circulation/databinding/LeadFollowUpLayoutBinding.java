/*
 * Gives typed access to the lead_follow_up_layout views (three EditText fields and one
 * LinearLayout) and offers static factories that inflate that layout or wrap an existing view from
 * it. Factories without a component argument forward with DataBindingUtil.getDefaultComponent().
 * Each factory returns the library's binding for that layout id, cast to this type.
 */
package com.ixrino.circulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrino.circulation.R;

public abstract class LeadFollowUpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText followUpDateEditText;

  @NonNull
  public final LinearLayout followUpLayout;

  @NonNull
  public final EditText followUpRemarksEditText;

  @NonNull
  public final EditText followUpTimeEditText;

  /**
   * A concrete subclass supplies these views by position. The three EditText parameters share a
   * type, so passing the date, remarks and time views in another order still compiles but leaves
   * each field holding the wrong input.
   */
  protected LeadFollowUpLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText followUpDateEditText, LinearLayout followUpLayout, EditText followUpRemarksEditText,
      EditText followUpTimeEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followUpDateEditText = followUpDateEditText;
    this.followUpLayout = followUpLayout;
    this.followUpRemarksEditText = followUpRemarksEditText;
    this.followUpTimeEditText = followUpTimeEditText;
  }

  @NonNull
  public static LeadFollowUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LeadFollowUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The root only provides layout parameters unless attachToRoot is true, in which case the
    // inflated view is also added to it.
    return (LeadFollowUpLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.lead_follow_up_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LeadFollowUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LeadFollowUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and without attaching, so the caller must add the returned root
    // to a hierarchy.
    return (LeadFollowUpLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.lead_follow_up_layout, null, false, component);
  }

  public static LeadFollowUpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LeadFollowUpLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from lead_follow_up_layout.
    return (LeadFollowUpLayoutBinding)bind(component, view, R.layout.lead_follow_up_layout);
  }
}
