/*
 * Maps Android layout resource ids to data-binding classes for a fixed set of 21 layouts, and maps
 * back from a view's tag string to the layout id. A layout id first passes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local number. A switch uses that number to choose the
 * binding class, after checking that the root view carries the expected tag. The tag-to-id and
 * variable-id-to-name lookups live in two nested holder classes, whose static maps are filled on
 * first use. Adding a layout means updating the constant, both lookup tables and the switch
 * together.
 */
package com.ixrino.circulation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrino.circulation.databinding.AddNewLeadLayoutNewActivityBindingImpl;
import com.ixrino.circulation.databinding.DialogCheckinCheckoutListBindingImpl;
import com.ixrino.circulation.databinding.FilterLayoutBindingImpl;
import com.ixrino.circulation.databinding.FilterMreLayoutBindingImpl;
import com.ixrino.circulation.databinding.FollowUpListFilterLayoutBindingImpl;
import com.ixrino.circulation.databinding.FragmentMakeEntryBindingImpl;
import com.ixrino.circulation.databinding.FragmentMarkAttendanceBindingImpl;
import com.ixrino.circulation.databinding.FragmentTransferMoneyBindingImpl;
import com.ixrino.circulation.databinding.FragmentVendorOfftakeLayoutBindingImpl;
import com.ixrino.circulation.databinding.ItemCheckinLayoutBindingImpl;
import com.ixrino.circulation.databinding.ItemOnlinePaymodeBindingImpl;
import com.ixrino.circulation.databinding.LeadFollowUpLayoutBindingImpl;
import com.ixrino.circulation.databinding.LeadInterestedLayoutBindingImpl;
import com.ixrino.circulation.databinding.LeadListFilterLayoutBindingImpl;
import com.ixrino.circulation.databinding.LeadNoResponseLayoutBindingImpl;
import com.ixrino.circulation.databinding.LeadNotInterestedLayoutBindingImpl;
import com.ixrino.circulation.databinding.LeadOurReaderLayoutBindingImpl;
import com.ixrino.circulation.databinding.OtherUserProfileLayoutBindingImpl;
import com.ixrino.circulation.databinding.PendingForRedeemLayoutBindingImpl;
import com.ixrino.circulation.databinding.UploadDocumentLayoutBindingImpl;
import com.ixrino.circulation.databinding.UserLlistLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper. It holds no instance state, so every
 * method depends only on its arguments and the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 21 with no gaps or repeats. They start at 1 because
   * SparseIntArray.get returns 0 for a key it does not hold, so 0 must stay free to mean an
   * unknown layout.
   */
  private static final int LAYOUT_ADDNEWLEADLAYOUTNEWACTIVITY = 1;

  private static final int LAYOUT_DIALOGCHECKINCHECKOUTLIST = 2;

  private static final int LAYOUT_FILTERLAYOUT = 3;

  private static final int LAYOUT_FILTERMRELAYOUT = 4;

  private static final int LAYOUT_FOLLOWUPLISTFILTERLAYOUT = 5;

  private static final int LAYOUT_FRAGMENTMAKEENTRY = 6;

  private static final int LAYOUT_FRAGMENTMARKATTENDANCE = 7;

  private static final int LAYOUT_FRAGMENTTRANSFERMONEY = 8;

  private static final int LAYOUT_FRAGMENTVENDOROFFTAKELAYOUT = 9;

  private static final int LAYOUT_ITEMCHECKINLAYOUT = 10;

  private static final int LAYOUT_ITEMONLINEPAYMODE = 11;

  private static final int LAYOUT_LEADFOLLOWUPLAYOUT = 12;

  private static final int LAYOUT_LEADINTERESTEDLAYOUT = 13;

  private static final int LAYOUT_LEADLISTFILTERLAYOUT = 14;

  private static final int LAYOUT_LEADNORESPONSELAYOUT = 15;

  private static final int LAYOUT_LEADNOTINTERESTEDLAYOUT = 16;

  private static final int LAYOUT_LEADOURREADERLAYOUT = 17;

  private static final int LAYOUT_OTHERUSERPROFILELAYOUT = 18;

  private static final int LAYOUT_PENDINGFORREDEEMLAYOUT = 19;

  private static final int LAYOUT_UPLOADDOCUMENTLAYOUT = 20;

  private static final int LAYOUT_USERLLISTLAYOUT = 21;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; the initial capacity of
   * 21 matches the number of put calls in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each resource id maps to exactly one local number; if two layouts shared a resource id, the
    // later put would overwrite the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_new_lead_layout_new_activity, LAYOUT_ADDNEWLEADLAYOUTNEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_checkin_checkout_list, LAYOUT_DIALOGCHECKINCHECKOUTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_layout, LAYOUT_FILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_mre_layout, LAYOUT_FILTERMRELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_up_list_filter_layout, LAYOUT_FOLLOWUPLISTFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_make_entry, LAYOUT_FRAGMENTMAKEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mark_attendance, LAYOUT_FRAGMENTMARKATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer_money, LAYOUT_FRAGMENTTRANSFERMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vendor_offtake_layout, LAYOUT_FRAGMENTVENDOROFFTAKELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkin_layout, LAYOUT_ITEMCHECKINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_online_paymode, LAYOUT_ITEMONLINEPAYMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lead_follow_up_layout, LAYOUT_LEADFOLLOWUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lead_interested_layout, LAYOUT_LEADINTERESTEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lead_list_filter_layout, LAYOUT_LEADLISTFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lead_no_response_layout, LAYOUT_LEADNORESPONSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lead_not_interested_layout, LAYOUT_LEADNOTINTERESTEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lead_our_reader_layout, LAYOUT_LEADOURREADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_user_profile_layout, LAYOUT_OTHERUSERPROFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pending_for_redeem_layout, LAYOUT_PENDINGFORREDEEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_document_layout, LAYOUT_UPLOADDOCUMENTLAYOUT);
    // The 21 entries here correspond one to one with the switch cases in getDataBinder; an id put
    // here without a matching case would fall out of the switch and return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_llist_layout, LAYOUT_USERLLISTLAYOUT);
  }

  /**
   * Returns a binding for a single-root layout. Example: called with R.layout.filter_layout, the
   * lookup yields 3 and the switch reaches the filter_layout case. If the view's tag is
   * "layout/filter_layout_0", a new FilterLayoutBindingImpl is built on that view; any id not in
   * the table gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the id is not one of this mapper's layouts, so the method goes straight
    // to returning null without touching the view's tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error rather than a miss, so
      // callers get an exception instead of null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 21 has a case, and every case either returns or throws, so a mapped
      // id never falls through to the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ADDNEWLEADLAYOUTNEWACTIVITY: {
          // The comparison is written as constant.equals(tag), which also copes with a tag that is
          // not a String; such a tag, or a different suffix such as "_1", fails the check.
          if ("layout/add_new_lead_layout_new_activity_0".equals(tag)) {
            return new AddNewLeadLayoutNewActivityBindingImpl(component, view);
          }
          // Thrown when the layout id is known but the tag names another layout or variant; the
          // message includes the received tag to help locate the mismatch.
          throw new IllegalArgumentException("The tag for add_new_lead_layout_new_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHECKINCHECKOUTLIST: {
          if ("layout/dialog_checkin_checkout_list_0".equals(tag)) {
            return new DialogCheckinCheckoutListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_checkin_checkout_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERLAYOUT: {
          if ("layout/filter_layout_0".equals(tag)) {
            return new FilterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERMRELAYOUT: {
          if ("layout/filter_mre_layout_0".equals(tag)) {
            return new FilterMreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_mre_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWUPLISTFILTERLAYOUT: {
          if ("layout/follow_up_list_filter_layout_0".equals(tag)) {
            return new FollowUpListFilterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_up_list_filter_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAKEENTRY: {
          if ("layout/fragment_make_entry_0".equals(tag)) {
            return new FragmentMakeEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_make_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKATTENDANCE: {
          if ("layout/fragment_mark_attendance_0".equals(tag)) {
            return new FragmentMarkAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mark_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSFERMONEY: {
          if ("layout/fragment_transfer_money_0".equals(tag)) {
            return new FragmentTransferMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transfer_money is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVENDOROFFTAKELAYOUT: {
          if ("layout/fragment_vendor_offtake_layout_0".equals(tag)) {
            return new FragmentVendorOfftakeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vendor_offtake_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKINLAYOUT: {
          if ("layout/item_checkin_layout_0".equals(tag)) {
            return new ItemCheckinLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_checkin_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONLINEPAYMODE: {
          if ("layout/item_online_paymode_0".equals(tag)) {
            return new ItemOnlinePaymodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_online_paymode is invalid. Received: " + tag);
        }
        case  LAYOUT_LEADFOLLOWUPLAYOUT: {
          if ("layout/lead_follow_up_layout_0".equals(tag)) {
            return new LeadFollowUpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lead_follow_up_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LEADINTERESTEDLAYOUT: {
          if ("layout/lead_interested_layout_0".equals(tag)) {
            return new LeadInterestedLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lead_interested_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LEADLISTFILTERLAYOUT: {
          if ("layout/lead_list_filter_layout_0".equals(tag)) {
            return new LeadListFilterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lead_list_filter_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LEADNORESPONSELAYOUT: {
          if ("layout/lead_no_response_layout_0".equals(tag)) {
            return new LeadNoResponseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lead_no_response_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LEADNOTINTERESTEDLAYOUT: {
          if ("layout/lead_not_interested_layout_0".equals(tag)) {
            return new LeadNotInterestedLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lead_not_interested_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LEADOURREADERLAYOUT: {
          if ("layout/lead_our_reader_layout_0".equals(tag)) {
            return new LeadOurReaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lead_our_reader_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OTHERUSERPROFILELAYOUT: {
          if ("layout/other_user_profile_layout_0".equals(tag)) {
            return new OtherUserProfileLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for other_user_profile_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PENDINGFORREDEEMLAYOUT: {
          if ("layout/pending_for_redeem_layout_0".equals(tag)) {
            return new PendingForRedeemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pending_for_redeem_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADDOCUMENTLAYOUT: {
          if ("layout/upload_document_layout_0".equals(tag)) {
            return new UploadDocumentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_document_layout is invalid. Received: " + tag);
        }
        // Last case; its tag check and error follow the same pattern as all the cases above it.
        case  LAYOUT_USERLLISTLAYOUT: {
          if ("layout/user_llist_layout_0".equals(tag)) {
            return new UserLlistLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_llist_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for layouts whose inflation yields several root views; the tag is read from the first
   * view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup and the same 0-means-unknown rule as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout with a tagged first view reaches the final
      // null; none of the 21 layouts is produced through this path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses getDataBinder's lookup: turns a view tag such as "layout/item_checkin_layout_0" into
   * R.layout.item_checkin_layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null and unrecognised tags both give 0, the same value that marks an unknown layout
    // elsewhere in this class.
    if (tag == null) {
      return 0;
    }
    // The first access here triggers the holder class's static initializer, so the 21-entry map is
    // built lazily on the first call.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is guarded by the null check, since HashMap.get returns null for a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding variable id into its name; only id 0 is known, and SparseArray.get
   * returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on; a new ArrayList and a new base-adapters mapper instance
   * are built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The only dependency is the library's own base-adapters mapper, referenced by its full name
    // because its simple name is the same as this class's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for binding variable names; it is initialized only when convertBrIdToString first
   * reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 maps to "_all" and is the only entry; the capacity of 2 leaves room for one more.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId. Its keys must match, character for
   * character, the strings tested in getDataBinder's switch, or a tag could be resolved here but
   * rejected there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is the same R.layout
      // id used as a key in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/add_new_lead_layout_new_activity_0", R.layout.add_new_lead_layout_new_activity);
      sKeys.put("layout/dialog_checkin_checkout_list_0", R.layout.dialog_checkin_checkout_list);
      sKeys.put("layout/filter_layout_0", R.layout.filter_layout);
      sKeys.put("layout/filter_mre_layout_0", R.layout.filter_mre_layout);
      sKeys.put("layout/follow_up_list_filter_layout_0", R.layout.follow_up_list_filter_layout);
      sKeys.put("layout/fragment_make_entry_0", R.layout.fragment_make_entry);
      sKeys.put("layout/fragment_mark_attendance_0", R.layout.fragment_mark_attendance);
      sKeys.put("layout/fragment_transfer_money_0", R.layout.fragment_transfer_money);
      sKeys.put("layout/fragment_vendor_offtake_layout_0", R.layout.fragment_vendor_offtake_layout);
      sKeys.put("layout/item_checkin_layout_0", R.layout.item_checkin_layout);
      sKeys.put("layout/item_online_paymode_0", R.layout.item_online_paymode);
      sKeys.put("layout/lead_follow_up_layout_0", R.layout.lead_follow_up_layout);
      sKeys.put("layout/lead_interested_layout_0", R.layout.lead_interested_layout);
      sKeys.put("layout/lead_list_filter_layout_0", R.layout.lead_list_filter_layout);
      sKeys.put("layout/lead_no_response_layout_0", R.layout.lead_no_response_layout);
      sKeys.put("layout/lead_not_interested_layout_0", R.layout.lead_not_interested_layout);
      sKeys.put("layout/lead_our_reader_layout_0", R.layout.lead_our_reader_layout);
      sKeys.put("layout/other_user_profile_layout_0", R.layout.other_user_profile_layout);
      sKeys.put("layout/pending_for_redeem_layout_0", R.layout.pending_for_redeem_layout);
      sKeys.put("layout/upload_document_layout_0", R.layout.upload_document_layout);
      sKeys.put("layout/user_llist_layout_0", R.layout.user_llist_layout);
    }
  }
}
