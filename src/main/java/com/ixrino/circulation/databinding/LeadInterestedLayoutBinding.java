/*
 * Holds typed references to the views of the lead_interested_layout layout: text inputs,
 * searchable spinners, layouts, image views, a check box, buttons and a nested upload binding. It
 * offers static factories that inflate that layout or wrap a view already inflated from it. The
 * abstract constructor only stores what a concrete subclass passes in and links the nested upload
 * binding to this one. Overloads without a component argument forward with
 * DataBindingUtil.getDefaultComponent(). Every factory returns what the data binding library
 * produces for the layout id, cast to this type.
 */
package com.ixrino.circulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.ixrino.circulation.R;
import com.ixrino.circulation.utils.CustomButton;
import com.ixrino.circulation.utils.CustomEditText;
import com.ixrino.circulation.utils.CustomSearchableSpinner;
import com.ixrino.circulation.utils.CustomTextView;

public abstract class LeadInterestedLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final EditText bookingFormNoEditText;

  @NonNull
  public final LinearLayout bookingFormNoLayout;

  @NonNull
  public final EditText bookingTypeEditText;

  /**
   * Several inputs appear both as a CustomSearchableSpinner and as an EditText with a related
   * name. These are separate views kept in separate fields, so setting one does not change the
   * other.
   */
  @NonNull
  public final CustomSearchableSpinner bookingTypeSpinner;

  @NonNull
  public final EditText centerEditText;

  @NonNull
  public final CustomSearchableSpinner centerSpinner;

  @NonNull
  public final ImageView clickImage;

  /**
   * customerMobileEt, otherInterestedRemarksTextView and otpEditTextInterested are the only
   * CustomEditText fields; every other text input here is a plain EditText. Only these three
   * therefore expose the custom type without a cast.
   */
  @NonNull
  public final CustomEditText customerMobileEt;

  @NonNull
  public final CustomButton generateOtpButtonInterested;

  @NonNull
  public final EditText giftEditText;

  @NonNull
  public final LinearLayout giftLayout;

  @NonNull
  public final CustomSearchableSpinner giftSpinner;

  @NonNull
  public final EditText giftStatusEditText;

  @NonNull
  public final CustomSearchableSpinner giftStatusSpinner;

  @NonNull
  public final TextView giftTextInterseted;

  @NonNull
  public final TextView giftTextStatusInterested;

  @NonNull
  public final LinearLayout interestedLayout;

  @NonNull
  public final LinearLayout llPayModeNumber;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llreferenceId;

  @NonNull
  public final EditText manualFormNoEditText;

  @NonNull
  public final EditText oldCouponNoEditText;

  @NonNull
  public final LinearLayout oldCouponNoLayout;

  @NonNull
  public final CustomEditText otherInterestedRemarksTextView;

  @NonNull
  public final CustomEditText otpEditTextInterested;

  @NonNull
  public final LinearLayout otpLayoutInterested;

  @NonNull
  public final EditText payModeNoEditText;

  /**
   * paymentMode and paymentModeEditText are two distinct EditText views. Because many neighbours
   * share their type, mixing them up compiles without warning.
   */
  @NonNull
  public final EditText paymentMode;

  @NonNull
  public final EditText paymentModeEditText;

  @NonNull
  public final CustomSearchableSpinner paymentModeSpinner;

  @NonNull
  public final EditText publicationEditText;

  @NonNull
  public final LinearLayout publicationLayout;

  @NonNull
  public final CustomSearchableSpinner publicationSpinner;

  @NonNull
  public final EditText quantityEditText;

  @NonNull
  public final EditText refenceNumber;

  @NonNull
  public final RelativeLayout rlLink;

  @NonNull
  public final EditText schemesEditText;

  @NonNull
  public final CustomSearchableSpinner schemesSpinner;

  /**
   * signatureImage and signaturesImage differ by one letter and hold two different ImageView
   * instances.
   */
  @NonNull
  public final ImageView signatureImage;

  @NonNull
  public final RelativeLayout signatureLayout;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final ImageView signaturesImage;

  @NonNull
  public final CheckBox spotGiftInterestedCheckBox;

  @NonNull
  public final EditText statusEditText;

  @NonNull
  public final CustomTextView textCustomerNotShare;

  @NonNull
  public final CustomTextView textCustomerNotShareLink;

  @NonNull
  public final Button uploadDocumentButton;

  /**
   * This field holds the binding of a nested layout rather than a View, so that layout's views are
   * reached through this object's own fields.
   */
  @NonNull
  public final UploadDocumentLayoutBinding uploadLayout;

  @NonNull
  public final LinearLayout uploadedFilesLayout;

  @NonNull
  public final EditText vendorEditText;

  @NonNull
  public final CustomSearchableSpinner vendorSpinner;

  /**
   * Arguments arrive by position from a concrete subclass, which must list them in exactly this
   * order. There are seventeen EditText, ten LinearLayout and eight CustomSearchableSpinner
   * parameters, so an argument shifted among others of its type still compiles but stores the
   * wrong view in a field.
   */
  protected LeadInterestedLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText amountEditText, EditText bookingFormNoEditText,
      LinearLayout bookingFormNoLayout, EditText bookingTypeEditText,
      CustomSearchableSpinner bookingTypeSpinner, EditText centerEditText,
      CustomSearchableSpinner centerSpinner, ImageView clickImage, CustomEditText customerMobileEt,
      CustomButton generateOtpButtonInterested, EditText giftEditText, LinearLayout giftLayout,
      CustomSearchableSpinner giftSpinner, EditText giftStatusEditText,
      CustomSearchableSpinner giftStatusSpinner, TextView giftTextInterseted,
      TextView giftTextStatusInterested, LinearLayout interestedLayout,
      LinearLayout llPayModeNumber, LinearLayout llStatus, LinearLayout llreferenceId,
      EditText manualFormNoEditText, EditText oldCouponNoEditText, LinearLayout oldCouponNoLayout,
      CustomEditText otherInterestedRemarksTextView, CustomEditText otpEditTextInterested,
      LinearLayout otpLayoutInterested, EditText payModeNoEditText, EditText paymentMode,
      EditText paymentModeEditText, CustomSearchableSpinner paymentModeSpinner,
      EditText publicationEditText, LinearLayout publicationLayout,
      CustomSearchableSpinner publicationSpinner, EditText quantityEditText,
      EditText refenceNumber, RelativeLayout rlLink, EditText schemesEditText,
      CustomSearchableSpinner schemesSpinner, ImageView signatureImage,
      RelativeLayout signatureLayout, TextView signatureText, ImageView signaturesImage,
      CheckBox spotGiftInterestedCheckBox, EditText statusEditText,
      CustomTextView textCustomerNotShare, CustomTextView textCustomerNotShareLink,
      Button uploadDocumentButton, UploadDocumentLayoutBinding uploadLayout,
      LinearLayout uploadedFilesLayout, EditText vendorEditText,
      CustomSearchableSpinner vendorSpinner) {
    // The base class is set up first. The final fields below are then each assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountEditText = amountEditText;
    this.bookingFormNoEditText = bookingFormNoEditText;
    this.bookingFormNoLayout = bookingFormNoLayout;
    this.bookingTypeEditText = bookingTypeEditText;
    this.bookingTypeSpinner = bookingTypeSpinner;
    this.centerEditText = centerEditText;
    this.centerSpinner = centerSpinner;
    this.clickImage = clickImage;
    this.customerMobileEt = customerMobileEt;
    this.generateOtpButtonInterested = generateOtpButtonInterested;
    this.giftEditText = giftEditText;
    this.giftLayout = giftLayout;
    this.giftSpinner = giftSpinner;
    this.giftStatusEditText = giftStatusEditText;
    this.giftStatusSpinner = giftStatusSpinner;
    this.giftTextInterseted = giftTextInterseted;
    this.giftTextStatusInterested = giftTextStatusInterested;
    this.interestedLayout = interestedLayout;
    this.llPayModeNumber = llPayModeNumber;
    this.llStatus = llStatus;
    this.llreferenceId = llreferenceId;
    this.manualFormNoEditText = manualFormNoEditText;
    this.oldCouponNoEditText = oldCouponNoEditText;
    this.oldCouponNoLayout = oldCouponNoLayout;
    this.otherInterestedRemarksTextView = otherInterestedRemarksTextView;
    this.otpEditTextInterested = otpEditTextInterested;
    this.otpLayoutInterested = otpLayoutInterested;
    this.payModeNoEditText = payModeNoEditText;
    this.paymentMode = paymentMode;
    this.paymentModeEditText = paymentModeEditText;
    this.paymentModeSpinner = paymentModeSpinner;
    this.publicationEditText = publicationEditText;
    this.publicationLayout = publicationLayout;
    this.publicationSpinner = publicationSpinner;
    this.quantityEditText = quantityEditText;
    this.refenceNumber = refenceNumber;
    this.rlLink = rlLink;
    this.schemesEditText = schemesEditText;
    this.schemesSpinner = schemesSpinner;
    this.signatureImage = signatureImage;
    this.signatureLayout = signatureLayout;
    this.signatureText = signatureText;
    this.signaturesImage = signaturesImage;
    this.spotGiftInterestedCheckBox = spotGiftInterestedCheckBox;
    this.statusEditText = statusEditText;
    this.textCustomerNotShare = textCustomerNotShare;
    this.textCustomerNotShareLink = textCustomerNotShareLink;
    this.uploadDocumentButton = uploadDocumentButton;
    this.uploadLayout = uploadLayout;
    // Marks this binding as the container of the nested one, so the nested binding's rebind
    // requests are forwarded here. The call must follow the assignment above, because it is given
    // the field's value.
    setContainedBinding(this.uploadLayout);
    this.uploadedFilesLayout = uploadedFilesLayout;
    this.vendorEditText = vendorEditText;
    this.vendorSpinner = vendorSpinner;
  }

  @NonNull
  public static LeadInterestedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LeadInterestedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Delegates to LayoutInflater semantics: with attachToRoot false the root only supplies layout
    // parameters, and with true the new view is also added to it.
    return (LeadInterestedLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.lead_interested_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LeadInterestedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LeadInterestedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Uses a null parent and no attaching, so the returned root has no parent layout parameters
    // until a caller adds it somewhere.
    return (LeadInterestedLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.lead_interested_layout, null, false, component);
  }

  public static LeadInterestedLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LeadInterestedLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view that was already inflated from lead_interested_layout; the cast relies on the
    // view coming from that layout.
    return (LeadInterestedLayoutBinding)bind(component, view, R.layout.lead_interested_layout);
  }
}
