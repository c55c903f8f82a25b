/*
 * Builds the data-binding object for each of the app's binding-enabled layouts when the binding
 * framework asks for one. A resource layout id is first turned into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on that local id then checks the root view's tag against the
 * one accepted string and constructs the matching binding class. getLayoutId runs the reverse
 * path, from a tag string back to a resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads the single entry of InnerBrLookup. All three tables are static, filled
 * once in static initializers and only read afterwards.
 */
package com.meldelia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldelia.databinding.ActivityMeldeliaWalletBindingImpl;
import com.meldelia.databinding.ActivityCardDetailsBindingImpl;
import com.meldelia.databinding.ActivityChangeIconDefaultBindingImpl;
import com.meldelia.databinding.ActivityChangeIconFinalBindingImpl;
import com.meldelia.databinding.ActivityChangeIconMsgBindingImpl;
import com.meldelia.databinding.ActivityChangePasswordBindingImpl;
import com.meldelia.databinding.ActivityChatBindingImpl;
import com.meldelia.databinding.ActivityCreateBankBeneficiaryBindingImpl;
import com.meldelia.databinding.ActivityForgotPasswordBindingImpl;
import com.meldelia.databinding.ActivityGiftCardTransferBindingImpl;
import com.meldelia.databinding.ActivityGroupBindingImpl;
import com.meldelia.databinding.ActivityHowtoWorkBindingImpl;
import com.meldelia.databinding.ActivityInbox1BindingImpl;
import com.meldelia.databinding.ActivityInboxBindingImpl;
import com.meldelia.databinding.ActivityLeadHistoryBindingImpl;
import com.meldelia.databinding.ActivityLinkBanksBindingImpl;
import com.meldelia.databinding.ActivityLoadLinkInWebViewBindingImpl;
import com.meldelia.databinding.ActivityLoginBindingImpl;
import com.meldelia.databinding.ActivityMainBindingImpl;
import com.meldelia.databinding.ActivityMonitoringBindingImpl;
import com.meldelia.databinding.ActivityNotesBindingImpl;
import com.meldelia.databinding.ActivityResetPasswordBindingImpl;
import com.meldelia.databinding.ActivitySearchbankBindingImpl;
import com.meldelia.databinding.ActivitySelectSalesrepBindingImpl;
import com.meldelia.databinding.ActivitySettingBindingImpl;
import com.meldelia.databinding.ActivitySplashBindingImpl;
import com.meldelia.databinding.ActivityUserListBindingImpl;
import com.meldelia.databinding.ActivityZoomImageBindingImpl;
import com.meldelia.databinding.AddLeadActivityBindingImpl;
import com.meldelia.databinding.AppBarMainBindingImpl;
import com.meldelia.databinding.CreateAccountActivityBindingImpl;
import com.meldelia.databinding.DialogActivityBindingImpl;
import com.meldelia.databinding.EmptyViewBindingImpl;
import com.meldelia.databinding.FragementRecentBindingImpl;
import com.meldelia.databinding.FragmentExtraPayBindingImpl;
import com.meldelia.databinding.LayoutCustomToolbarBindingImpl;
import com.meldelia.databinding.LeadHistoryListFooterBindingImpl;
import com.meldelia.databinding.LeftSideProfileHeaderBindingImpl;
import com.meldelia.databinding.LeftsideDrawerFooterBindingImpl;
import com.meldelia.databinding.NavigationLayoutBindingImpl;
import com.meldelia.databinding.PrivacyPolicyLayoutBindingImpl;
import com.meldelia.databinding.ShareLayoutBindingImpl;
import com.meldelia.databinding.TermsConditionLayoutBindingImpl;
import com.meldelia.databinding.TestingBindingImpl;
import com.meldelia.databinding.UnverifiedleadFragementBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state, so every instance answers the same way and all of them read the same
 * static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing to set up per instance, because the lookup tables belong to the class and are filled
   * when the class is initialized.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for a single root view. It returns null without reading the view when
   * layoutId is not one of the 45 layouts registered in the static block below. Otherwise the view
   * must be non-null and carry a tag, and that tag must match the layout exactly, or an exception
   * is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, which is why local ids start at 1:
    // zero means the layout is not registered here. Example: R.layout.activity_chat yields 7,
    // while the id of any layout absent from the static block yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive local id enters the switch; anything else falls through to the null return
    // at the end, so an unregistered layout never causes view.getTag() to be called.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is reported with a plain RuntimeException, unlike the
      // IllegalArgumentException thrown inside the cases when a tag is present but names another
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with exactly one string, the same string that
      // InnerLayoutIdLookup maps back to this layout, so the two tables must change together.
      // Because the string literal calls equals, a tag of any other type, such as an Integer,
      // simply fails the match and reaches the throw.
      switch(localizedLayoutId) {
        // LAYOUT_ACTIVITYADVOCATORWALLET holds 1, which the static block pairs with
        // R.layout.activity_meldelia_wallet, so this case serves that layout. The switch cares
        // only about the value, not the constant's name.
        case  LAYOUT_ACTIVITYADVOCATORWALLET: {
          if ("layout/activity_meldelia_wallet_0".equals(tag)) {
            // The component argument is passed to the binding constructor unchanged. Every case in
            // this switch does the same with both component and view.
            return new ActivityMeldeliaWalletBindingImpl(component, view);
          }
          // Reached when the layout id and the view's tag disagree. For instance, a view tagged
          // "layout/activity_chat_0" passed with R.layout.activity_meldelia_wallet ends here, and
          // the message includes the received tag so the mismatch can be traced.
          throw new IllegalArgumentException("The tag for activity_meldelia_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDDETAILS: {
          if ("layout/activity_card_details_0".equals(tag)) {
            return new ActivityCardDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEICONDEFAULT: {
          if ("layout/activity_change_icon_default_0".equals(tag)) {
            return new ActivityChangeIconDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_icon_default is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEICONFINAL: {
          if ("layout/activity_change_icon_final_0".equals(tag)) {
            return new ActivityChangeIconFinalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_icon_final is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEICONMSG: {
          if ("layout/activity_change_icon_msg_0".equals(tag)) {
            return new ActivityChangeIconMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_icon_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        // Traced: layoutId R.layout.activity_chat gives local id 7 and lands on this case. A tag
        // of "layout/activity_chat_0" then returns a new ActivityChatBindingImpl built from the
        // same component and view.
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEBANKBENEFICIARY: {
          if ("layout/activity_create_bank_beneficiary_0".equals(tag)) {
            return new ActivityCreateBankBeneficiaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_bank_beneficiary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFTCARDTRANSFER: {
          if ("layout/activity_gift_card_transfer_0".equals(tag)) {
            return new ActivityGiftCardTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_card_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUP: {
          if ("layout/activity_group_0".equals(tag)) {
            return new ActivityGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOWTOWORK: {
          if ("layout/activity_howto_work_0".equals(tag)) {
            return new ActivityHowtoWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_howto_work is invalid. Received: " + tag);
        }
        // activity_inbox (13) and activity_inbox1 (14) are separate layouts. One tag is not a
        // prefix of the other, because "_0" follows each name, and equals needs an exact match
        // anyway, so the two never accept each other's views.
        case  LAYOUT_ACTIVITYINBOX: {
          if ("layout/activity_inbox_0".equals(tag)) {
            return new ActivityInboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINBOX1: {
          if ("layout/activity_inbox1_0".equals(tag)) {
            return new ActivityInbox1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inbox1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEADHISTORY: {
          if ("layout/activity_lead_history_0".equals(tag)) {
            return new ActivityLeadHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lead_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINKBANKS: {
          if ("layout/activity_link_banks_0".equals(tag)) {
            return new ActivityLinkBanksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_link_banks is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOADLINKINWEBVIEW: {
          if ("layout/activity_load_link_in_web_view_0".equals(tag)) {
            return new ActivityLoadLinkInWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_load_link_in_web_view is invalid. Received: " + tag);
        }
        // Example: R.layout.activity_login gives local id 18. A view tagged
        // "layout/activity_main_0" passed with this id is rejected with the message naming
        // activity_login, even though that tag is valid for case 19.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONITORING: {
          if ("layout/activity_monitoring_0".equals(tag)) {
            return new ActivityMonitoringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_monitoring is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTES: {
          if ("layout/activity_notes_0".equals(tag)) {
            return new ActivityNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHBANK: {
          if ("layout/activity_searchbank_0".equals(tag)) {
            return new ActivitySearchbankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_searchbank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTSALESREP: {
          if ("layout/activity_select_salesrep_0".equals(tag)) {
            return new ActivitySelectSalesrepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_salesrep is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERLIST: {
          if ("layout/activity_user_list_0".equals(tag)) {
            return new ActivityUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZOOMIMAGE: {
          if ("layout/activity_zoom_image_0".equals(tag)) {
            return new ActivityZoomImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zoom_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDLEADACTIVITY: {
          if ("layout/add_lead_activity_0".equals(tag)) {
            return new AddLeadActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_lead_activity is invalid. Received: " + tag);
        }
        // app_bar_main is registered on its own, so its root must carry its own tag. A view tagged
        // for activity_main does not satisfy this case.
        case  LAYOUT_APPBARMAIN: {
          if ("layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEACCOUNTACTIVITY: {
          if ("layout/create_account_activity_0".equals(tag)) {
            return new CreateAccountActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_account_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACTIVITY: {
          if ("layout/dialog_activity_0".equals(tag)) {
            return new DialogActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYVIEW: {
          if ("layout/empty_view_0".equals(tag)) {
            return new EmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
        }
        // The spelling "fragement" appears in the resource name, the tag and the class name alike.
        // All three must keep the same spelling for this case to match and for getLayoutId to find
        // the tag.
        case  LAYOUT_FRAGEMENTRECENT: {
          if ("layout/fragement_recent_0".equals(tag)) {
            return new FragementRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragement_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXTRAPAY: {
          if ("layout/fragment_extra_pay_0".equals(tag)) {
            return new FragmentExtraPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extra_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMTOOLBAR: {
          if ("layout/layout_custom_toolbar_0".equals(tag)) {
            return new LayoutCustomToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LEADHISTORYLISTFOOTER: {
          if ("layout/lead_history_list_footer_0".equals(tag)) {
            return new LeadHistoryListFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lead_history_list_footer is invalid. Received: " + tag);
        }
        // left_side_profile_header and leftside_drawer_footer (next case) place their underscores
        // differently. Each tag must copy its resource name character for character, since equals
        // is exact and case-sensitive.
        case  LAYOUT_LEFTSIDEPROFILEHEADER: {
          if ("layout/left_side_profile_header_0".equals(tag)) {
            return new LeftSideProfileHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for left_side_profile_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LEFTSIDEDRAWERFOOTER: {
          if ("layout/leftside_drawer_footer_0".equals(tag)) {
            return new LeftsideDrawerFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for leftside_drawer_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONLAYOUT: {
          if ("layout/navigation_layout_0".equals(tag)) {
            return new NavigationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVACYPOLICYLAYOUT: {
          if ("layout/privacy_policy_layout_0".equals(tag)) {
            return new PrivacyPolicyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for privacy_policy_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARELAYOUT: {
          if ("layout/share_layout_0".equals(tag)) {
            return new ShareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TERMSCONDITIONLAYOUT: {
          if ("layout/terms_condition_layout_0".equals(tag)) {
            return new TermsConditionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for terms_condition_layout is invalid. Received: " + tag);
        }
        // The layout named testing is registered like every other layout. It needs the tag
        // "layout/testing_0" to produce a TestingBindingImpl.
        case  LAYOUT_TESTING: {
          if ("layout/testing_0".equals(tag)) {
            return new TestingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for testing is invalid. Received: " + tag);
        }
        // Highest local id, 45. Each case from 1 to here ends in a return or a throw, so no
        // registered layout falls out of the switch.
        case  LAYOUT_UNVERIFIEDLEADFRAGEMENT: {
          if ("layout/unverifiedlead_fragement_0".equals(tag)) {
            return new UnverifiedleadFragementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unverifiedlead_fragement is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id is 0, meaning the layout id is not in
    // INTERNAL_LAYOUT_ID_LOOKUP. That lookup holds only values 1 through 45, each with a case
    // above.
    return null;
  }

  /**
   * Overload for layouts handed over as an array of root views. A null or empty array returns null
   * before any lookup. For a registered layout it only checks that the first view has a tag,
   * throwing if not. No branch constructs a binding, so every call that does not throw returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Testing length here keeps views[0] below from being read on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are never touched.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unregistered layouts and for registered ones whose first view has a tag.
    return null;
  }

  /**
   * Reverse of the switch: maps a root tag back to its resource layout id. It uses 0 as the
   * not-found answer. Example: "layout/activity_login_0" yields R.layout.activity_login, while
   * "layout/activity_login_1" or "activity_login" yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return gives the same 0 an absent key would, without consulting the map.
    if (tag == null) {
      return 0;
    }
    // This first read of InnerLayoutIdLookup.sKeys is what initializes that nested class, so the
    // tag map is built on the first tag lookup rather than when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test is needed because unboxing a null Integer into the int result would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the registered name for a BR id. Only id 0 is registered, as "_all", so
   * convertBrIdToString(0) gives "_all" and every other id gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int id) {
    // The first call initializes InnerBrLookup, filling its one entry before the read completes.
    return InnerBrLookup.sKeys.get(id);
  }

  /**
   * Gives the binding framework one further mapper, the library's base-adapters mapper. A new list
   * and a new mapper instance are made on each call, so a caller can change the returned list
   * without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that class has the same simple name, DataBinderMapperImpl, as this
    // one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Local layout ids run from 1 to 45 with no gaps or repeats, and each value is used once as a
   * switch label and once in the static block. Zero is never used, since it is the missing-key
   * answer of INTERNAL_LAYOUT_ID_LOOKUP. A new layout needs the next unused value, a put in the
   * static block, a case in the switch and a tag entry in InnerLayoutIdLookup. Reusing a value
   * would fail to compile as a duplicate case label.
   */
  private static final int LAYOUT_ACTIVITYADVOCATORWALLET = 1;

  private static final int LAYOUT_ACTIVITYCARDDETAILS = 2;

  private static final int LAYOUT_ACTIVITYCHANGEICONDEFAULT = 3;

  private static final int LAYOUT_ACTIVITYCHANGEICONFINAL = 4;

  private static final int LAYOUT_ACTIVITYCHANGEICONMSG = 5;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYCHAT = 7;

  private static final int LAYOUT_ACTIVITYCREATEBANKBENEFICIARY = 8;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYGIFTCARDTRANSFER = 10;

  private static final int LAYOUT_ACTIVITYGROUP = 11;

  private static final int LAYOUT_ACTIVITYHOWTOWORK = 12;

  private static final int LAYOUT_ACTIVITYINBOX = 13;

  private static final int LAYOUT_ACTIVITYINBOX1 = 14;

  private static final int LAYOUT_ACTIVITYLEADHISTORY = 15;

  private static final int LAYOUT_ACTIVITYLINKBANKS = 16;

  private static final int LAYOUT_ACTIVITYLOADLINKINWEBVIEW = 17;

  private static final int LAYOUT_ACTIVITYLOGIN = 18;

  private static final int LAYOUT_ACTIVITYMAIN = 19;

  private static final int LAYOUT_ACTIVITYMONITORING = 20;

  private static final int LAYOUT_ACTIVITYNOTES = 21;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 22;

  private static final int LAYOUT_ACTIVITYSEARCHBANK = 23;

  private static final int LAYOUT_ACTIVITYSELECTSALESREP = 24;

  private static final int LAYOUT_ACTIVITYSETTING = 25;

  private static final int LAYOUT_ACTIVITYSPLASH = 26;

  private static final int LAYOUT_ACTIVITYUSERLIST = 27;

  private static final int LAYOUT_ACTIVITYZOOMIMAGE = 28;

  private static final int LAYOUT_ADDLEADACTIVITY = 29;

  private static final int LAYOUT_APPBARMAIN = 30;

  private static final int LAYOUT_CREATEACCOUNTACTIVITY = 31;

  private static final int LAYOUT_DIALOGACTIVITY = 32;

  private static final int LAYOUT_EMPTYVIEW = 33;

  private static final int LAYOUT_FRAGEMENTRECENT = 34;

  private static final int LAYOUT_FRAGMENTEXTRAPAY = 35;

  private static final int LAYOUT_LAYOUTCUSTOMTOOLBAR = 36;

  private static final int LAYOUT_LEADHISTORYLISTFOOTER = 37;

  private static final int LAYOUT_LEFTSIDEPROFILEHEADER = 38;

  private static final int LAYOUT_LEFTSIDEDRAWERFOOTER = 39;

  private static final int LAYOUT_NAVIGATIONLAYOUT = 40;

  private static final int LAYOUT_PRIVACYPOLICYLAYOUT = 41;

  private static final int LAYOUT_SHARELAYOUT = 42;

  private static final int LAYOUT_TERMSCONDITIONLAYOUT = 43;

  private static final int LAYOUT_TESTING = 44;

  /**
   * The highest local id, equal to the initial capacity of 45 given to INTERNAL_LAYOUT_ID_LOOKUP
   * and to the tag map.
   */
  private static final int LAYOUT_UNVERIFIEDLEADFRAGEMENT = 45;

  /**
   * Keyed by R.layout resource id, with the local id as the value. The 45 is only an initial
   * capacity, and the array grows if more entries are put. Int keys and values are stored without
   * boxing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Runs once when the outer class is initialized, before any getDataBinder call can read the
    // array. Putting the same resource id twice would keep only the later local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meldelia_wallet, LAYOUT_ACTIVITYADVOCATORWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_details, LAYOUT_ACTIVITYCARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_icon_default, LAYOUT_ACTIVITYCHANGEICONDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_icon_final, LAYOUT_ACTIVITYCHANGEICONFINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_icon_msg, LAYOUT_ACTIVITYCHANGEICONMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_bank_beneficiary, LAYOUT_ACTIVITYCREATEBANKBENEFICIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_card_transfer, LAYOUT_ACTIVITYGIFTCARDTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group, LAYOUT_ACTIVITYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_howto_work, LAYOUT_ACTIVITYHOWTOWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inbox, LAYOUT_ACTIVITYINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inbox1, LAYOUT_ACTIVITYINBOX1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lead_history, LAYOUT_ACTIVITYLEADHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_link_banks, LAYOUT_ACTIVITYLINKBANKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_load_link_in_web_view, LAYOUT_ACTIVITYLOADLINKINWEBVIEW);
    // Example: this entry makes INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.activity_login) return 18,
    // which selects case LAYOUT_ACTIVITYLOGIN.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monitoring, LAYOUT_ACTIVITYMONITORING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notes, LAYOUT_ACTIVITYNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_searchbank, LAYOUT_ACTIVITYSEARCHBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_salesrep, LAYOUT_ACTIVITYSELECTSALESREP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_list, LAYOUT_ACTIVITYUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zoom_image, LAYOUT_ACTIVITYZOOMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_lead_activity, LAYOUT_ADDLEADACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_account_activity, LAYOUT_CREATEACCOUNTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_activity, LAYOUT_DIALOGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view, LAYOUT_EMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragement_recent, LAYOUT_FRAGEMENTRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_extra_pay, LAYOUT_FRAGMENTEXTRAPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_toolbar, LAYOUT_LAYOUTCUSTOMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lead_history_list_footer, LAYOUT_LEADHISTORYLISTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.left_side_profile_header, LAYOUT_LEFTSIDEPROFILEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leftside_drawer_footer, LAYOUT_LEFTSIDEDRAWERFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_layout, LAYOUT_NAVIGATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_policy_layout, LAYOUT_PRIVACYPOLICYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_layout, LAYOUT_SHARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.terms_condition_layout, LAYOUT_TERMSCONDITIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.testing, LAYOUT_TESTING);
    // A layout left out of this block gets local id 0, and getDataBinder returns null for it even
    // if it has a case and a tag entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unverifiedlead_fragement, LAYOUT_UNVERIFIEDLEADFRAGEMENT);
  }

  /**
   * Holds names of bindable ids for convertBrIdToString. As a separate nested class it is
   * initialized on the first read of sKeys, not with the outer class.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 2; only one entry is put.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is named "_all"; no other id is registered here.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource map used only by getLayoutId; it mirrors the string checks in the switch.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Values are boxed Integers, so a missing key comes back as null, which getLayoutId turns into
     * 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Each key is exactly the tag string the matching switch case accepts, and each value is the
      // resource id registered in INTERNAL_LAYOUT_ID_LOOKUP. Changing a tag in one place but not
      // the other makes getLayoutId and getDataBinder disagree about that layout.
      sKeys.put("layout/activity_meldelia_wallet_0", R.layout.activity_meldelia_wallet);
      sKeys.put("layout/activity_card_details_0", R.layout.activity_card_details);
      sKeys.put("layout/activity_change_icon_default_0", R.layout.activity_change_icon_default);
      sKeys.put("layout/activity_change_icon_final_0", R.layout.activity_change_icon_final);
      sKeys.put("layout/activity_change_icon_msg_0", R.layout.activity_change_icon_msg);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_create_bank_beneficiary_0", R.layout.activity_create_bank_beneficiary);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_gift_card_transfer_0", R.layout.activity_gift_card_transfer);
      sKeys.put("layout/activity_group_0", R.layout.activity_group);
      sKeys.put("layout/activity_howto_work_0", R.layout.activity_howto_work);
      sKeys.put("layout/activity_inbox_0", R.layout.activity_inbox);
      // The tag for activity_inbox1 is a separate key from the tag for activity_inbox, so each
      // maps to its own resource id.
      sKeys.put("layout/activity_inbox1_0", R.layout.activity_inbox1);
      sKeys.put("layout/activity_lead_history_0", R.layout.activity_lead_history);
      sKeys.put("layout/activity_link_banks_0", R.layout.activity_link_banks);
      sKeys.put("layout/activity_load_link_in_web_view_0", R.layout.activity_load_link_in_web_view);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_monitoring_0", R.layout.activity_monitoring);
      sKeys.put("layout/activity_notes_0", R.layout.activity_notes);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_searchbank_0", R.layout.activity_searchbank);
      sKeys.put("layout/activity_select_salesrep_0", R.layout.activity_select_salesrep);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_user_list_0", R.layout.activity_user_list);
      sKeys.put("layout/activity_zoom_image_0", R.layout.activity_zoom_image);
      sKeys.put("layout/add_lead_activity_0", R.layout.add_lead_activity);
      sKeys.put("layout/app_bar_main_0", R.layout.app_bar_main);
      sKeys.put("layout/create_account_activity_0", R.layout.create_account_activity);
      sKeys.put("layout/dialog_activity_0", R.layout.dialog_activity);
      sKeys.put("layout/empty_view_0", R.layout.empty_view);
      sKeys.put("layout/fragement_recent_0", R.layout.fragement_recent);
      sKeys.put("layout/fragment_extra_pay_0", R.layout.fragment_extra_pay);
      sKeys.put("layout/layout_custom_toolbar_0", R.layout.layout_custom_toolbar);
      sKeys.put("layout/lead_history_list_footer_0", R.layout.lead_history_list_footer);
      sKeys.put("layout/left_side_profile_header_0", R.layout.left_side_profile_header);
      sKeys.put("layout/leftside_drawer_footer_0", R.layout.leftside_drawer_footer);
      sKeys.put("layout/navigation_layout_0", R.layout.navigation_layout);
      sKeys.put("layout/privacy_policy_layout_0", R.layout.privacy_policy_layout);
      sKeys.put("layout/share_layout_0", R.layout.share_layout);
      sKeys.put("layout/terms_condition_layout_0", R.layout.terms_condition_layout);
      sKeys.put("layout/testing_0", R.layout.testing);
      // Last of 45 entries, one for each local id. A tag string that appears nowhere here resolves
      // to 0 in getLayoutId.
      sKeys.put("layout/unverifiedlead_fragement_0", R.layout.unverifiedlead_fragement);
    }
  }
}
