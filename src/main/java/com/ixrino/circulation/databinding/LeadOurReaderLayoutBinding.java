/*
 * Gives typed access to the views of lead_our_reader_layout: a gift check box, two gift
 * spinner-and-field pairs with labels, an OTP area with button, link texts and image, a remarks
 * field and the root container. The inflate overloads resolve a binding component, using
 * DataBindingUtil's default when the caller passes none, then pass this layout id to
 * DataBindingUtil, which builds the concrete subclass. The bind overloads do the same for a tree
 * that already exists. Fields are final and set once from views the subclass has found and cast,
 * so each view in the layout must be of the declared class.
 */
package com.ixrino.circulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class LeadOurReaderLayoutBinding extends ViewDataBinding {
  /**
   * Root of the layout, slot 0 of the mapped array.
   */
  @NonNull
  public final LinearLayout alreadyReaderLayout;

  /**
   * Image in the link area, slot 15.
   */
  @NonNull
  public final ImageView clickImageReader;

  /**
   * OTP button, slot 10, a custom button class.
   */
  @NonNull
  public final CustomButton generateOtpButton;

  @NonNull
  public final EditText giftOurReaderEditText;

  /**
   * Gift container at slot 2 enclosing the label, spinner and field in slots 3 to 5.
   */
  @NonNull
  public final LinearLayout giftOurReaderLayout;

  /**
   * First searchable spinner, slot 4; its text field is slot 5.
   */
  @NonNull
  public final CustomSearchableSpinner giftOurReaderSpinner;

  @NonNull
  public final EditText giftOurReaderStatusEditText;

  /**
   * Second searchable spinner, slot 7, paired with the text field in slot 8 and the label in slot
   * 6.
   */
  @NonNull
  public final CustomSearchableSpinner giftOurReaderStatusSpinner;

  @NonNull
  public final TextView giftText;

  @NonNull
  public final TextView giftTextStatus;

  /**
   * Remarks field, slot 16, the last id'd view.
   */
  @NonNull
  public final EditText otherOurReaderRemarksTextView;

  /**
   * OTP input, slot 14, inside the container at slot 9.
   */
  @NonNull
  public final CustomEditText otpEditText;

  @NonNull
  public final LinearLayout otpLayout;

  /**
   * Relative container at slot 11 holding the two custom text views in slots 12 and 13.
   */
  @NonNull
  public final RelativeLayout rlLinkReader;

  /**
   * Check box at slot 1.
   */
  @NonNull
  public final CheckBox spotGiftCheckBox;

  @NonNull
  public final CustomTextView textCustomerNotShare;

  @NonNull
  public final CustomTextView textCustomerNotShareLink;

  /**
   * Parameters run in field-name alphabetical order, so alreadyReaderLayout (slot 0) comes first
   * and clickImageReader (slot 15) second.
   */
  protected LeadOurReaderLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout alreadyReaderLayout, ImageView clickImageReader, CustomButton generateOtpButton,
      EditText giftOurReaderEditText, LinearLayout giftOurReaderLayout,
      CustomSearchableSpinner giftOurReaderSpinner, EditText giftOurReaderStatusEditText,
      CustomSearchableSpinner giftOurReaderStatusSpinner, TextView giftText,
      TextView giftTextStatus, EditText otherOurReaderRemarksTextView, CustomEditText otpEditText,
      LinearLayout otpLayout, RelativeLayout rlLinkReader, CheckBox spotGiftCheckBox,
      CustomTextView textCustomerNotShare, CustomTextView textCustomerNotShareLink) {
    // The subclass passes 0 because the layout declares no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyReaderLayout = alreadyReaderLayout;
    this.clickImageReader = clickImageReader;
    this.generateOtpButton = generateOtpButton;
    this.giftOurReaderEditText = giftOurReaderEditText;
    this.giftOurReaderLayout = giftOurReaderLayout;
    this.giftOurReaderSpinner = giftOurReaderSpinner;
    this.giftOurReaderStatusEditText = giftOurReaderStatusEditText;
    this.giftOurReaderStatusSpinner = giftOurReaderStatusSpinner;
    this.giftText = giftText;
    this.giftTextStatus = giftTextStatus;
    this.otherOurReaderRemarksTextView = otherOurReaderRemarksTextView;
    this.otpEditText = otpEditText;
    this.otpLayout = otpLayout;
    this.rlLinkReader = rlLinkReader;
    this.spotGiftCheckBox = spotGiftCheckBox;
    this.textCustomerNotShare = textCustomerNotShare;
    this.textCustomerNotShareLink = textCustomerNotShareLink;
  }

  @NonNull
  public static LeadOurReaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, null unless set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LeadOurReaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the tree to root; false keeps it apart and uses root only for layout
    // parameters.
    return (LeadOurReaderLayoutBinding)DataBindingUtil.<LeadOurReaderLayoutBinding>inflate(inflater, R.layout.lead_our_reader_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LeadOurReaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LeadOurReaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the tree is detached and the caller must attach getRoot().
    return (LeadOurReaderLayoutBinding)DataBindingUtil.<LeadOurReaderLayoutBinding>inflate(inflater, R.layout.lead_our_reader_layout, null, false, bindingComponent);
  }

  public static LeadOurReaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LeadOurReaderLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a tree already inflated from lead_our_reader_layout via the inherited helper with this
    // layout id.
    return (LeadOurReaderLayoutBinding)bind(bindingComponent, view, R.layout.lead_our_reader_layout);
  }
}
