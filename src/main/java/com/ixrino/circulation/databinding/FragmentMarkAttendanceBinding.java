/*
 * Declares the abstract binding for the mark-attendance layout. It holds seven final view fields,
 * among them a CustomButton, a MaterialCalendarView and an ImageView, all set once by the
 * protected constructor. The inflate overloads inflate R.layout.fragment_mark_attendance through
 * DataBindingUtil, and the bind overloads wrap an existing view. Variants without a component pass
 * the default DataBindingComponent.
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

import com.ixrino.circulation.R;
import com.ixrino.circulation.utils.CustomButton;
import com.ixrino.circulation.utils.CustomTextView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public abstract class FragmentMarkAttendanceBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton buttonCheckinCheckout;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final ImageView imageCalendar;

  @NonNull
  public final CustomTextView tvAvergeTime;

  @NonNull
  public final CustomTextView tvPre;

  @NonNull
  public final CustomTextView tvToday;

  @NonNull
  public final CustomTextView tvTodayDate;

  /**
   * Views must come in this parameter order. tvAvergeTime, tvPre, tvToday and tvTodayDate share
   * the CustomTextView type, so a mix-up among them would compile but bind the wrong view.
   */
  protected FragmentMarkAttendanceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomButton buttonCheckinCheckout, MaterialCalendarView calendarView,
      ImageView imageCalendar, CustomTextView tvAvergeTime, CustomTextView tvPre,
      CustomTextView tvToday, CustomTextView tvTodayDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCheckinCheckout = buttonCheckinCheckout;
    this.calendarView = calendarView;
    this.imageCalendar = imageCalendar;
    this.tvAvergeTime = tvAvergeTime;
    this.tvPre = tvPre;
    this.tvToday = tvToday;
    this.tvTodayDate = tvTodayDate;
  }

  @NonNull
  public static FragmentMarkAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMarkAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Attaches the inflated tree to root only when attachToRoot is true.
    return (FragmentMarkAttendanceBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_mark_attendance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarkAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMarkAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false inflates the tree detached, and the XML root's layout
    // params are not applied.
    return (FragmentMarkAttendanceBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_mark_attendance, null, false, component);
  }

  public static FragmentMarkAttendanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMarkAttendanceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Passes this layout's id so the binding built over view is the fragment_mark_attendance one,
    // then casts it to this type.
    return (FragmentMarkAttendanceBinding)bind(component, view, R.layout.fragment_mark_attendance);
  }
}
