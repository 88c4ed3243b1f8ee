/*
 * Gives typed access to the views of the lead_no_response_layout layout, a root container holding
 * one text field, so callers need no findViewById lookups. Every inflate overload either passes
 * the caller's binding component or fills in DataBindingUtil's default one, then lets
 * DataBindingUtil inflate the layout and build the concrete binding; the bind overloads do the
 * same for a view tree that already exists. The two view fields are set once in the constructor
 * and stay fixed.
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

public abstract class LeadNoResponseLayoutBinding extends ViewDataBinding {
  /**
   * The text field in the layout; the subclass fills it from slot 1 of its mapped view array.
   */
  @NonNull
  public final EditText noResponseEditText;

  /**
   * The layout's root container, taken from slot 0 of that array.
   */
  @NonNull
  public final LinearLayout noResponseLayout;

  /**
   * Receives views the subclass has already found and cast; _localFieldCount is how many
   * observable fields the binding tracks, and the subclass passes 0.
   */
  protected LeadNoResponseLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText noResponseEditText, LinearLayout noResponseLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noResponseEditText = noResponseEditText;
    this.noResponseLayout = noResponseLayout;
  }

  @NonNull
  public static LeadNoResponseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LeadNoResponseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and the caller adds getRoot() itself.
    return (LeadNoResponseLayoutBinding)DataBindingUtil.<LeadNoResponseLayoutBinding>inflate(inflater, R.layout.lead_no_response_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LeadNoResponseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LeadNoResponseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with false yields a detached tree without parent layout parameters.
    return (LeadNoResponseLayoutBinding)DataBindingUtil.<LeadNoResponseLayoutBinding>inflate(inflater, R.layout.lead_no_response_layout, null, false, bindingComponent);
  }

  public static LeadNoResponseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LeadNoResponseLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from lead_no_response_layout by handing that layout id to the
    // inherited helper.
    return (LeadNoResponseLayoutBinding)bind(bindingComponent, view, R.layout.lead_no_response_layout);
  }
}
