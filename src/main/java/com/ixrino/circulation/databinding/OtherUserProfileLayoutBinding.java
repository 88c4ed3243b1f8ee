/*
 * Holds typed references to the views of the other_user_profile_layout resource, and gives the
 * ways to obtain them. Every inflate and bind overload ends in the data binding library, which
 * builds the concrete binding for R.layout.other_user_profile_layout and returns it cast to this
 * type. Overloads that take no DataBindingComponent pass DataBindingUtil.getDefaultComponent().
 * The protected constructor hands the component, root and local field count to ViewDataBinding and
 * stores each view in its final field, so a subclass must supply every view in the declared
 * parameter order.
 */
package com.ixrino.circulation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ixrino.circulation.R;
import com.ixrino.circulation.utils.CustomTextView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so only a subclass that has already located the views can build it. Callers hold this
 * type and read views through the public final fields, which are set once in the constructor.
 */
public abstract class OtherUserProfileLayoutBinding extends ViewDataBinding {

  @NonNull
  public final CardView addressCard;

  @NonNull
  public final RelativeLayout addressInfo;

  @NonNull
  public final AppBarLayout appLayout;

  @NonNull
  public final CardView attendanceCard;

  @NonNull
  public final RelativeLayout attendenceInfo;

  @NonNull
  public final TextView attendenceLabel;

  @NonNull
  public final Button blockButton;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final TextView cityLabel;

  @NonNull
  public final TextView cityText;

  /**
   * Not the root of the layout. The subclass takes it from slot 3 of its bindings array and keeps
   * the root RelativeLayout separately.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageButton ibHide;

  /**
   * The three bare labels differ only by id. In the subclass's id table, label1 follows user_info,
   * label follows address_info and label2 follows senior_info.
   */
  @NonNull
  public final TextView label;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final RelativeLayout llLocation;

  @NonNull
  public final TextView locationaddress;

  @NonNull
  public final TextView mainCentreLabel;

  @NonNull
  public final TextView mainCentreText;

  @NonNull
  public final TextView mobileLabel;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final CardView nameCard;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView regionLabel;

  @NonNull
  public final TextView regionText;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final CardView seniorCard;

  @NonNull
  public final RelativeLayout seniorInfo;

  @NonNull
  public final TextView seniormobileLabel;

  @NonNull
  public final TextView seniormobileText;

  @NonNull
  public final TextView senioruserNameLabel;

  @NonNull
  public final TextView senioruserNameText;

  @NonNull
  public final TextView seniorusertypeLabel;

  @NonNull
  public final TextView seniorusertypeText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * CustomTextView from the app's utils package, unlike the plain TextView labels around it.
   */
  @NonNull
  public final CustomTextView tvAvergeTime;

  @NonNull
  public final RelativeLayout userInfo;

  @NonNull
  public final TextView userNameLabel;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView usertypeLabel;

  @NonNull
  public final TextView usertypeText;

  @NonNull
  public final TextView zoneLabel;

  @NonNull
  public final TextView zoneText;

  /**
   * Parameters follow the alphabetical order of the fields, not the order of views in the layout.
   * Neighbouring parameters of the same type, such as cityLabel and cityText, still compile if
   * swapped, so a subclass must match this order exactly.
   */
  protected OtherUserProfileLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView addressCard, RelativeLayout addressInfo, AppBarLayout appLayout,
      CardView attendanceCard, RelativeLayout attendenceInfo, TextView attendenceLabel,
      Button blockButton, MaterialCalendarView calendarView, TextView cityLabel, TextView cityText,
      RelativeLayout container, ImageButton ibHide, TextView label, TextView label1, TextView label2,
      RelativeLayout llLocation, TextView locationaddress, TextView mainCentreLabel,
      TextView mainCentreText, TextView mobileLabel, TextView mobileText, CardView nameCard,
      CircleImageView profileImage, TextView regionLabel, TextView regionText,
      ScrollView scrollLayout, CardView seniorCard, RelativeLayout seniorInfo,
      TextView seniormobileLabel, TextView seniormobileText, TextView senioruserNameLabel,
      TextView senioruserNameText, TextView seniorusertypeLabel, TextView seniorusertypeText,
      Toolbar toolbar, CustomTextView tvAvergeTime, RelativeLayout userInfo, TextView userNameLabel,
      TextView userNameText, TextView usertypeLabel, TextView usertypeText, TextView zoneLabel,
      TextView zoneText) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressCard = addressCard;
    this.addressInfo = addressInfo;
    this.appLayout = appLayout;
    this.attendanceCard = attendanceCard;
    this.attendenceInfo = attendenceInfo;
    this.attendenceLabel = attendenceLabel;
    this.blockButton = blockButton;
    this.calendarView = calendarView;
    this.cityLabel = cityLabel;
    this.cityText = cityText;
    this.container = container;
    this.ibHide = ibHide;
    this.label = label;
    this.label1 = label1;
    this.label2 = label2;
    this.llLocation = llLocation;
    this.locationaddress = locationaddress;
    this.mainCentreLabel = mainCentreLabel;
    this.mainCentreText = mainCentreText;
    this.mobileLabel = mobileLabel;
    this.mobileText = mobileText;
    this.nameCard = nameCard;
    this.profileImage = profileImage;
    this.regionLabel = regionLabel;
    this.regionText = regionText;
    this.scrollLayout = scrollLayout;
    this.seniorCard = seniorCard;
    this.seniorInfo = seniorInfo;
    this.seniormobileLabel = seniormobileLabel;
    this.seniormobileText = seniormobileText;
    this.senioruserNameLabel = senioruserNameLabel;
    this.senioruserNameText = senioruserNameText;
    this.seniorusertypeLabel = seniorusertypeLabel;
    this.seniorusertypeText = seniorusertypeText;
    this.toolbar = toolbar;
    this.tvAvergeTime = tvAvergeTime;
    this.userInfo = userInfo;
    this.userNameLabel = userNameLabel;
    this.userNameText = userNameText;
    this.usertypeLabel = usertypeLabel;
    this.usertypeText = usertypeText;
    this.zoneLabel = zoneLabel;
    this.zoneText = zoneText;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters and the caller adds the view.
   */
  @NonNull
  public static OtherUserProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OtherUserProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil picks the binding class from the layout id, so the cast holds only while
    // that id maps to a subclass of this type.
    return (OtherUserProfileLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.other_user_profile_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, as the overload below shows.
   */
  @NonNull
  public static OtherUserProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OtherUserProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the root gets no parent layout parameters and is
    // not attached. The caller must add getRoot() to a hierarchy itself.
    return (OtherUserProfileLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.other_user_profile_layout, null, false, component);
  }

  /**
   * For a view already inflated from other_user_profile_layout elsewhere, using the default
   * component.
   */
  public static OtherUserProfileLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OtherUserProfileLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // ViewDataBinding.bind resolves the binding by layout id. The cast assumes the view was
    // inflated from this layout.
    return (OtherUserProfileLayoutBinding)bind(component, view, R.layout.other_user_profile_layout);
  }
}
