/*
 * Gives typed, non-null access to the views of the vendor offtake layout, plus static factories
 * that create or wrap it. Every inflate overload ends in DataBindingUtil.inflate with this layout
 * id. The overloads without a component pass DataBindingUtil's process-wide default. bind wraps a
 * view that was inflated without binding, going through ViewDataBinding.bind with the same layout
 * id. The view fields are set once in the constructor and never change.
 */
package com.ixrino.circulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixrino.circulation.R;
import com.ixrino.circulation.utils.RelativeRadioGroup;

/**
 * Holds typed references to the views of fragment_vendor_offtake_layout: the collapsing header
 * with date, centre, publication and edition pickers, the totals row, the vendor list and submit.
 */
public abstract class FragmentVendorOfftakeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar1;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * This is the layout's root view: the implementation passes slot 0 of its mapped array here, so
   * it is the same view getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final EditText etCentre;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etEdition;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeRadioGroup rlRadioGroup;

  @NonNull
  public final RecyclerView rvOfftake;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvEt;

  @NonNull
  public final TextView tvPub;

  /**
   * Only the implementation calls this, passing its mapped views in exactly this parameter order;
   * any reordering here must be matched there.
   */
  protected FragmentVendorOfftakeLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar1,
      CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout container,
      EditText etCentre,
      EditText etDate,
      EditText etEdition,
      LinearLayout ll,
      RelativeRadioGroup rlRadioGroup,
      RecyclerView rvOfftake,
      Button submit,
      TextView tvEt,
      TextView tvPub) {
    // _localFieldCount sizes the base class's table of observed fields; the implementation passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar1 = appBar1;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.etCentre = etCentre;
    this.etDate = etDate;
    this.etEdition = etEdition;
    this.ll = ll;
    this.rlRadioGroup = rlRadioGroup;
    this.rvOfftake = rvOfftake;
    this.submit = submit;
    this.tvEt = tvEt;
    this.tvPub = tvPub;
  }

  @NonNull
  public static FragmentVendorOfftakeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last set with DataBindingUtil.setDefaultComponent, and
    // it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVendorOfftakeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated view is added to root; with false, a non-null root only
    // supplies layout parameters.
    return (FragmentVendorOfftakeLayoutBinding)DataBindingUtil.<FragmentVendorOfftakeLayoutBinding>inflate(inflater, R.layout.fragment_vendor_offtake_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVendorOfftakeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the detached overload below, so the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent, so the caller must add the returned root view to one.
   */
  @NonNull
  public static FragmentVendorOfftakeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentVendorOfftakeLayoutBinding)DataBindingUtil.<FragmentVendorOfftakeLayoutBinding>inflate(inflater, R.layout.fragment_vendor_offtake_layout, null, false, component);
  }

  /**
   * Uses the default component, as the inflate overloads without one do.
   */
  public static FragmentVendorOfftakeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout; the cast assumes the binding found for it is of
   * this type.
   */
  public static FragmentVendorOfftakeLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentVendorOfftakeLayoutBinding)bind(component, view, R.layout.fragment_vendor_offtake_layout);
  }
}
