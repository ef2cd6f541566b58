/*
 * Maps layout resource ids to their data-binding classes and back, for the Android data binding
 * library. getDataBinder takes a layout id and the inflated root view. It checks that the view
 * carries the tag string expected for that layout, then builds the matching binding class over the
 * view. getLayoutId does the reverse lookup, from such a tag string to its layout id, so the two
 * switches must list the same layouts with the same tag strings. convertBrIdToString turns a small
 * binding-variable index into its name through a fixed two-entry table.
 */
package android.databinding;

import android.view.View;

import com.lansano.app.android.huijiahealth.binding.AboutUsBinding;
import com.lansano.app.android.huijiahealth.binding.WenyiCouponDetailBinding;
import com.lansano.app.android.huijiahealth.binding.FragmentMyBinding;
import com.lansano.app.android.huijiahealth.binding.FragmentWebviewBinding;
import com.lansano.app.android.huijiahealth.binding.AddUserBinding;
import com.lansano.app.android.huijiahealth.binding.AdvisoryBinding;
import com.lansano.app.android.huijiahealth.binding.AdvisoryListBinding;
import com.lansano.app.android.huijiahealth.binding.AdvisoryVipBinding;
import com.lansano.app.android.huijiahealth.binding.AntiCancerCardBinding;
import com.lansano.app.android.huijiahealth.binding.CheckoutCounterBinding;
import com.lansano.app.android.huijiahealth.binding.CouponBinding;
import com.lansano.app.android.huijiahealth.binding.DepartmentBinding;
import com.lansano.app.android.huijiahealth.binding.DoctorListBinding;
import com.lansano.app.android.huijiahealth.binding.ActivityHomeBinding;
import com.lansano.app.android.huijiahealth.binding.ActivityInputUserInfoBinding;
import com.lansano.app.android.huijiahealth.binding.ActivityInviteBinding;
import com.lansano.app.android.huijiahealth.binding.ActivityJoinLvyiBinding;
import com.lansano.app.android.huijiahealth.binding.ActivityLoginBinding;
import com.lansano.app.android.huijiahealth.binding.MutualAidDetailsBinding;
import com.lansano.app.android.huijiahealth.binding.PayBinding;
import com.lansano.app.android.huijiahealth.binding.PayStatusBinding;
import com.lansano.app.android.huijiahealth.binding.RechargeBinding;
import com.lansano.app.android.huijiahealth.binding.RechargeUserBinding;
import com.lansano.app.android.huijiahealth.binding.RecordBinding;
import com.lansano.app.android.huijiahealth.binding.SettingsBinding;
import com.lansano.app.android.huijiahealth.binding.UpdateNameBinding;
import com.lansano.app.android.huijiahealth.binding.UpgradeBinding;
import com.lansano.app.android.huijiahealth.binding.WebviewBinding;
import com.lansano.app.android.huijiahealth.binding.WenyiCouponBinding;

/**
 * Package-private subclass of DataBinderMapper with no instance fields, so one instance can serve
 * any number of lookups; every answer comes from the switch statements and the static key table
 * below.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Takes no arguments and sets nothing, since the mapper keeps no state.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for a single-root layout. The layout id selects a case, and within it the
   * root view's tag must be exactly "layout/<layout name>_0" before the binding class is built
   * with the caller's component and view. A null tag throws RuntimeException, any other tag throws
   * IllegalArgumentException naming the received value, and an id with no case falls through to
   * return null. For example, the fragment_my id with a view tagged "layout/fragment_my_0" yields
   * a FragmentMyBinding, while the same id with tag "layout/activity_pay_0" throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Cases are int resource constants, so their order has no effect. Each case block is braced so
    // that every one can declare its own final tag local.
    switch(layoutId) {
      // Fragment and activity layouts share this one switch, and only the resource constant tells
      // them apart; a constant can appear in only one case label.
      case com.lansano.kuaiwenys.R.layout.fragment_my:
        {
          // getTag returns Object, so the check below calls equals on the string literal, which is
          // false for any non-String tag and never dereferences the tag itself.
          final Object tag = view.getTag();
          // The null check comes first so that a view with no tag gets its own message, rather
          // than the invalid-tag message with "null" appended.
          if(tag == null) {
            // Plain RuntimeException rather than IllegalArgumentException, so a caller that
            // catches only IllegalArgumentException still sees a missing tag propagate.
            throw new RuntimeException("view must have a tag");
          } else if (!"layout/fragment_my_0".equals(tag)) {
            // The message carries the received tag. For example, passing an activity_home view
            // with the fragment_my id reports "Received: layout/activity_home_0", which points to
            // the mismatched id or view.
            throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
          }
          // Reached only after the tag matched; the binding gets the same component and view that
          // the caller passed in.
          return new FragmentMyBinding(component, view);
        }
      // Same three steps as the case above: read the tag, reject a null or mismatched tag, then
      // construct the binding.
      case com.lansano.kuaiwenys.R.layout.fragment_webview:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if (!"layout/fragment_webview_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
          }
          return new FragmentWebviewBinding(component, view);
        }
      // This binding class name drops the layout name's activity_ prefix, so the pairing of layout
      // and binding comes only from this case, not from any naming rule in the code.
      case com.lansano.kuaiwenys.R.layout.activity_about_us:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if (!"layout/activity_about_us_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
          }
          return new AboutUsBinding(component, view);
        }
      case com.lansano.kuaiwenys.R.layout.activity_add_user:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if (!"layout/activity_add_user_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_add_user is invalid. Received: " + tag);
          }
          return new AddUserBinding(component, view);
        }
      case com.lansano.kuaiwenys.R.layout.activity_advisory:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if (!"layout/activity_advisory_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_advisory is invalid. Received: " + tag);
          }
          return new AdvisoryBinding(component, view);
        }
      case com.lansano.kuaiwenys.R.layout.activity_advisory_list:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if (!"layout/activity_advisory_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_advisory_list is invalid. Received: " + tag);
          }
          return new AdvisoryListBinding(component, view);
        }
      case com.lansano.kuaiwenys.R.layout.activity_advisory_vip:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if (!"layout/activity_advisory_vip_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_advisory_vip is invalid. Received: " + tag);
          }
          return new AdvisoryVipBinding(component, view);
        }
      case com.lansano.kuaiwenys.R.layout.activity_anti_cancer_card:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if (!"layout/activity_anti_cancer_card_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_anti_cancer_card is invalid. Received: " + tag);
          }
          return new AntiCancerCardBinding(component, view);
        }
      case com.lansano.kuaiwenys.R.layout.activity_checkout_counter:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if (!"layout/activity_checkout_counter_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_checkout_counter is invalid. Received: " + tag);
          }
          return new CheckoutCounterBinding(component, view);
        }
      case com.lansano.kuaiwenys.R.layout.activity_coupon:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if (!"layout/activity_coupon_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
          }
          return new CouponBinding(component, view);
        }
      case com.lansano.kuaiwenys.R.layout.activity_department:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if (!"layout/activity_department_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_department is invalid. Received: " + tag);
          }
          return new DepartmentBinding(component, view);
        }
      case com.lansano.kuaiwenys.R.layout.activity_doctor_list:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if (!"layout/activity_doctor_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_doctor_list is invalid. Received: " + tag);
          }
          return new DoctorListBinding(component, view);
        }
      // Unlike the about-us case, this binding keeps the Activity prefix. When adding a layout,
      // copy the case shape and check the class name against its import.
      case com.lansano.kuaiwenys.R.layout.activity_home:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if (!"layout/activity_home_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
          }
          return new ActivityHomeBinding(component, view);
        }
      case com.lansano.kuaiwenys.R.layout.activity_input_user_info:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if (!"layout/activity_input_user_info_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_input_user_info is invalid. Received: " + tag);
          }
          return new ActivityInputUserInfoBinding(component, view);
        }
      case com.lansano.kuaiwenys.R.layout.activity_invite:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if (!"layout/activity_invite_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
          }
          return new ActivityInviteBinding(component, view);
        }
      case com.lansano.kuaiwenys.R.layout.activity_join_lvyi:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if (!"layout/activity_join_lvyi_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_join_lvyi is invalid. Received: " + tag);
          }
          return new ActivityJoinLvyiBinding(component, view);
        }
      case com.lansano.kuaiwenys.R.layout.activity_login:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if (!"layout/activity_login_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
          }
          return new ActivityLoginBinding(component, view);
        }
      case com.lansano.kuaiwenys.R.layout.activity_mutual_aid_details:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if (!"layout/activity_mutual_aid_details_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_mutual_aid_details is invalid. Received: " + tag);
          }
          return new MutualAidDetailsBinding(component, view);
        }
      case com.lansano.kuaiwenys.R.layout.activity_pay:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if (!"layout/activity_pay_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
          }
          return new PayBinding(component, view);
        }
      // activity_pay and activity_pay_status are separate ids with separate tags. The exact equals
      // check rejects a pay_status view passed with the pay id, even though one tag's name begins
      // with the other's.
      case com.lansano.kuaiwenys.R.layout.activity_pay_status:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if (!"layout/activity_pay_status_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_pay_status is invalid. Received: " + tag);
          }
          return new PayStatusBinding(component, view);
        }
      case com.lansano.kuaiwenys.R.layout.activity_recharge:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if (!"layout/activity_recharge_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
          }
          return new RechargeBinding(component, view);
        }
      case com.lansano.kuaiwenys.R.layout.activity_recharge_user:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if (!"layout/activity_recharge_user_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_recharge_user is invalid. Received: " + tag);
          }
          return new RechargeUserBinding(component, view);
        }
      case com.lansano.kuaiwenys.R.layout.activity_record:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if (!"layout/activity_record_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
          }
          return new RecordBinding(component, view);
        }
      case com.lansano.kuaiwenys.R.layout.activity_settings:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if (!"layout/activity_settings_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
          }
          return new SettingsBinding(component, view);
        }
      case com.lansano.kuaiwenys.R.layout.activity_update_name:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if (!"layout/activity_update_name_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_update_name is invalid. Received: " + tag);
          }
          return new UpdateNameBinding(component, view);
        }
      case com.lansano.kuaiwenys.R.layout.activity_upgrade:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if (!"layout/activity_upgrade_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_upgrade is invalid. Received: " + tag);
          }
          return new UpgradeBinding(component, view);
        }
      case com.lansano.kuaiwenys.R.layout.activity_webview:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if (!"layout/activity_webview_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
          }
          return new WebviewBinding(component, view);
        }
      case com.lansano.kuaiwenys.R.layout.activity_wenyi_coupon:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if (!"layout/activity_wenyi_coupon_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_wenyi_coupon is invalid. Received: " + tag);
          }
          return new WenyiCouponBinding(component, view);
        }
      // The detail layout's tag extends the activity_wenyi_coupon tag in the same way, and the
      // exact match keeps each view bound only under its own id.
      case com.lansano.kuaiwenys.R.layout.activity_wenyi_coupon_detail:
        {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if (!"layout/activity_wenyi_coupon_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_wenyi_coupon_detail is invalid. Received: " + tag);
          }
          return new WenyiCouponDetailBinding(component, view);
        }
    }
    // Reached for any layout id without a case, including 0, which is what getLayoutId returns for
    // an unknown tag; callers get null rather than an exception.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to the layout id whose getDataBinder case expects
   * it. Null or unknown tags give 0, which no Android resource id uses, so callers can treat 0 as
   * no match. For example, "layout/activity_pay_0" returns the activity_pay id, while
   * "layout/activity_pay" without the suffix returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first because a switch on a null String throws NullPointerException.
    if (tag == null) {
      return 0;
    }
    // A String switch compares by hashCode and then equals, so matching is exact and
    // case-sensitive. The order of the cases has no effect, and it need not follow getDataBinder's
    // order.
    switch(tag) {
      // Each returned constant must be the id whose getDataBinder case checks this exact tag: this
      // tag maps to activity_recharge, whose case expects "layout/activity_recharge_0".
      case "layout/activity_recharge_0":
        return com.lansano.kuaiwenys.R.layout.activity_recharge;
      case "layout/activity_upgrade_0":
        return com.lansano.kuaiwenys.R.layout.activity_upgrade;
      case "layout/fragment_my_0":
        return com.lansano.kuaiwenys.R.layout.fragment_my;
      case "layout/activity_pay_0":
        return com.lansano.kuaiwenys.R.layout.activity_pay;
      case "layout/activity_department_0":
        return com.lansano.kuaiwenys.R.layout.activity_department;
      case "layout/activity_mutual_aid_details_0":
        return com.lansano.kuaiwenys.R.layout.activity_mutual_aid_details;
      case "layout/activity_record_0":
        return com.lansano.kuaiwenys.R.layout.activity_record;
      case "layout/fragment_webview_0":
        return com.lansano.kuaiwenys.R.layout.fragment_webview;
      case "layout/activity_advisory_vip_0":
        return com.lansano.kuaiwenys.R.layout.activity_advisory_vip;
      case "layout/activity_coupon_0":
        return com.lansano.kuaiwenys.R.layout.activity_coupon;
      case "layout/activity_advisory_0":
        return com.lansano.kuaiwenys.R.layout.activity_advisory;
      // A layout left out of this switch would still bind through getDataBinder by id, but its tag
      // would resolve to 0 here.
      case "layout/activity_wenyi_coupon_detail_0":
        return com.lansano.kuaiwenys.R.layout.activity_wenyi_coupon_detail;
      case "layout/activity_update_name_0":
        return com.lansano.kuaiwenys.R.layout.activity_update_name;
      case "layout/activity_doctor_list_0":
        return com.lansano.kuaiwenys.R.layout.activity_doctor_list;
      case "layout/activity_settings_0":
        return com.lansano.kuaiwenys.R.layout.activity_settings;
      case "layout/activity_login_0":
        return com.lansano.kuaiwenys.R.layout.activity_login;
      case "layout/activity_invite_0":
        return com.lansano.kuaiwenys.R.layout.activity_invite;
      case "layout/activity_checkout_counter_0":
        return com.lansano.kuaiwenys.R.layout.activity_checkout_counter;
      case "layout/activity_home_0":
        return com.lansano.kuaiwenys.R.layout.activity_home;
      case "layout/activity_about_us_0":
        return com.lansano.kuaiwenys.R.layout.activity_about_us;
      case "layout/activity_webview_0":
        return com.lansano.kuaiwenys.R.layout.activity_webview;
      case "layout/activity_wenyi_coupon_0":
        return com.lansano.kuaiwenys.R.layout.activity_wenyi_coupon;
      case "layout/activity_advisory_list_0":
        return com.lansano.kuaiwenys.R.layout.activity_advisory_list;
      case "layout/activity_add_user_0":
        return com.lansano.kuaiwenys.R.layout.activity_add_user;
      case "layout/activity_recharge_user_0":
        return com.lansano.kuaiwenys.R.layout.activity_recharge_user;
      case "layout/activity_anti_cancer_card_0":
        return com.lansano.kuaiwenys.R.layout.activity_anti_cancer_card;
      case "layout/activity_pay_status_0":
        return com.lansano.kuaiwenys.R.layout.activity_pay_status;
      case "layout/activity_join_lvyi_0":
        return com.lansano.kuaiwenys.R.layout.activity_join_lvyi;
      case "layout/activity_input_user_info_0":
        return com.lansano.kuaiwenys.R.layout.activity_input_user_info;
      // Unknown strings leave the switch here and fall through to the shared 0 below.
      default:
        break;
    }
    return 0;
  }

  /**
   * Names a binding variable by its index in the table below, checking both ends so that no index
   * can raise ArrayIndexOutOfBoundsException. With the two entries present, 0 gives "_all", 1
   * gives "viewModel", and -1 or 2 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The length is read on each call, so the accepted range follows the table: currently 0 and 1
    // only.
    if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[localId];
  }

  /**
   * Multi-root overload. It returns null for every layout id without reading the views array, so
   * the single-view overload above is the only path here that yields a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Static holder for the index-to-name table read by convertBrIdToString. As a nested class it is
   * initialized on first access rather than when the mapper loads.
   */
  private static class InnerBrLookup {
    /**
     * Array positions are the ids: "_all" at 0 and "viewModel" at 1. Inserting a name shifts every
     * later id, and convertBrIdToString's results shift with it.
     */
    static String[] sKeys = new String[]{
      "_all",
      "viewModel"};
  }
}
