/*
 * Gives typed access to the views of lead_not_interested_layout: a gift check box, two
 * spinner-and-text-field pairs with their labels, an OTP area with a button, link text and image,
 * remark inputs and the root container. The inflate and bind overloads supply DataBindingUtil's
 * default component when the caller passes none, and they route through DataBindingUtil with this
 * layout id so it builds the concrete subclass. Each field is assigned once, from views the
 * subclass has located and cast. The declared field types are checked by those casts, so each view
 * in the layout must be an instance of the matching class.
 */
package com.ixrino.circulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ixrino.circulation.R;
import com.ixrino.circulation.utils.CustomButton;
import com.ixrino.circulation.utils.CustomEditText;
import com.ixrino.circulation.utils.CustomSearchableSpinner;
import com.ixrino.circulation.utils.CustomTextView;

public abstract class LeadNotInterestedLayoutBinding extends ViewDataBinding {
  /**
   * Image in the OTP link area, slot 15 of the mapped array.
   */
  @NonNull
  public final ImageView clickImageNot;

  /**
   * Button of the OTP section, slot 10.
   */
  @NonNull
  public final CustomButton generateOtpNotButton;

  @NonNull
  public final EditText giftNotEditText;

  /**
   * Container for the first gift spinner, its label and its text field (slots 2 to 5).
   */
  @NonNull
  public final LinearLayout giftNotInterstedLayout;

  /**
   * Searchable spinner at slot 4; the custom class must match the layout's view or the cast in the
   * subclass throws ClassCastException.
   */
  @NonNull
  public final CustomSearchableSpinner giftNotInterstedSpinner;

  @NonNull
  public final EditText giftNotStatusEditText;

  /**
   * Second searchable spinner, slot 7, paired with the text field in slot 8.
   */
  @NonNull
  public final CustomSearchableSpinner giftNotStatusSpinner;

  @NonNull
  public final TextView giftTextIntersected;

  @NonNull
  public final TextView giftTextStatusNot;

  /**
   * Root of the layout, slot 0 of the mapped array rather than an id'd slot.
   */
  @NonNull
  public final LinearLayout notInterestedLayout;

  @NonNull
  public final EditText otherRemarksTextView;

  /**
   * OTP input of the custom edit text class, slot 14.
   */
  @NonNull
  public final CustomEditText otpNotEditText;

  /**
   * OTP container, slot 9.
   */
  @NonNull
  public final LinearLayout otpNotLayout;

  /**
   * Flexbox container at slot 17, next to the remarks auto-complete field at slot 16.
   */
  @NonNull
  public final FlexboxLayout remarksFlexLayout;

  @NonNull
  public final AutoCompleteTextView remarksTextView;

  /**
   * Relative container at slot 11 that holds the two text views in slots 12 and 13.
   */
  @NonNull
  public final RelativeLayout rlLinkNot;

  /**
   * Check box at slot 1, the first id'd view.
   */
  @NonNull
  public final CheckBox spotGiftCheckBoxNot;

  @NonNull
  public final CustomTextView textCustomerNotShare;

  @NonNull
  public final CustomTextView textCustomerNotShareLink;

  /**
   * Parameters follow field-name alphabetical order, not slot order: clickImageNot comes first
   * although it sits in slot 15.
   */
  protected LeadNotInterestedLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView clickImageNot, CustomButton generateOtpNotButton,
      EditText giftNotEditText, LinearLayout giftNotInterstedLayout,
      CustomSearchableSpinner giftNotInterstedSpinner, EditText giftNotStatusEditText,
      CustomSearchableSpinner giftNotStatusSpinner, TextView giftTextIntersected,
      TextView giftTextStatusNot, LinearLayout notInterestedLayout, EditText otherRemarksTextView,
      CustomEditText otpNotEditText, LinearLayout otpNotLayout, FlexboxLayout remarksFlexLayout,
      AutoCompleteTextView remarksTextView, RelativeLayout rlLinkNot, CheckBox spotGiftCheckBoxNot,
      CustomTextView textCustomerNotShare, CustomTextView textCustomerNotShareLink) {
    // The subclass passes 0 here because this layout has no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clickImageNot = clickImageNot;
    this.generateOtpNotButton = generateOtpNotButton;
    this.giftNotEditText = giftNotEditText;
    this.giftNotInterstedLayout = giftNotInterstedLayout;
    this.giftNotInterstedSpinner = giftNotInterstedSpinner;
    this.giftNotStatusEditText = giftNotStatusEditText;
    this.giftNotStatusSpinner = giftNotStatusSpinner;
    this.giftTextIntersected = giftTextIntersected;
    this.giftTextStatusNot = giftTextStatusNot;
    this.notInterestedLayout = notInterestedLayout;
    this.otherRemarksTextView = otherRemarksTextView;
    this.otpNotEditText = otpNotEditText;
    this.otpNotLayout = otpNotLayout;
    this.remarksFlexLayout = remarksFlexLayout;
    this.remarksTextView = remarksTextView;
    this.rlLinkNot = rlLinkNot;
    this.spotGiftCheckBoxNot = spotGiftCheckBoxNot;
    this.textCustomerNotShare = textCustomerNotShare;
    this.textCustomerNotShareLink = textCustomerNotShareLink;
  }

  @NonNull
  public static LeadNotInterestedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless one was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LeadNotInterestedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return (LeadNotInterestedLayoutBinding)DataBindingUtil.<LeadNotInterestedLayoutBinding>inflate(inflater, R.layout.lead_not_interested_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LeadNotInterestedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LeadNotInterestedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached: no parent, no parent layout parameters; the caller must attach getRoot().
    return (LeadNotInterestedLayoutBinding)DataBindingUtil.<LeadNotInterestedLayoutBinding>inflate(inflater, R.layout.lead_not_interested_layout, null, false, bindingComponent);
  }

  public static LeadNotInterestedLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LeadNotInterestedLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a tree already inflated from lead_not_interested_layout, using the inherited helper
    // with this layout id.
    return (LeadNotInterestedLayoutBinding)bind(bindingComponent, view, R.layout.lead_not_interested_layout);
  }
}
