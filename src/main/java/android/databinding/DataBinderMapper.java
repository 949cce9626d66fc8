/*
 * Resolves data-binding objects for the layouts of two modules. It turns a view tag string into a
 * layout resource id, a layout id plus a view into a bound ViewDataBinding, and a numeric binding
 * id into its variable name. The expected path is getLayoutId first, which turns a tag such as
 * "layout/activity_home_0" into an R.layout id, then getDataBinder, which passes that id, the view
 * and the component to the matching binding class's static bind method. Both lookups agree on
 * failure: an unknown tag yields 0, which Android never assigns as a resource id, so getDataBinder
 * finds no case and yields null. Instances hold no state; the only shared data is the static name
 * table that convertBrIdToString reads.
 */
package android.databinding;

import android.view.View;

import com.velterix.common.databinding.ActivityLoginBinding;
import com.velterix.common.databinding.ActivityRegisterBinding;
import com.velterix.common.databinding.ActivityTutorialBinding;
import com.velterix.common.databinding.LayoutLoadingBinding;
import com.velterix.common.databinding.LayoutToolbarBinding;
import com.velterix.common.databinding.LayoutToolbarCustomTitleBinding;
import com.velterix.customer.databinding.ActivityAddressBookBinding;
import com.velterix.customer.databinding.ActivityAddressDetailBinding;
import com.velterix.customer.databinding.ActivityBankBinding;
import com.velterix.customer.databinding.ActivityCategoryBinding;
import com.velterix.customer.databinding.ActivityChangePasswordBinding;
import com.velterix.customer.databinding.ActivityHistoryBinding;
import com.velterix.customer.databinding.ActivityHistoryFilterBinding;
import com.velterix.customer.databinding.ActivityHomeBinding;
import com.velterix.customer.databinding.ActivityInputAddressBinding;
import com.velterix.customer.databinding.ActivityInputExtraBinding;
import com.velterix.customer.databinding.ActivityManagerBinding;
import com.velterix.customer.databinding.ActivityProfileBinding;
import com.velterix.customer.databinding.ActivityPromotionBinding;
import com.velterix.customer.databinding.ActivityReportBinding;
import com.velterix.customer.databinding.ActivityRetryBinding;
import com.velterix.customer.databinding.ActivityShipmentInfoBinding;
import com.velterix.customer.databinding.ActivityShipmentInputBinding;
import com.velterix.customer.databinding.ActivityShipperProfileBinding;
import com.velterix.customer.databinding.ActivitySubmitShipmentBinding;
import com.velterix.customer.databinding.ActivityTrackingBinding;
import com.velterix.customer.databinding.ActivityTransactionBinding;
import com.velterix.customer.databinding.ActivityUpdateAddressBinding;
import com.velterix.customer.databinding.FrgInputAddress2Binding;
import com.velterix.customer.databinding.FrgInputAddressBinding;
import com.velterix.customer.databinding.FrgRateBinding;
import com.velterix.customer.databinding.FrgShipmentInfoBinding;
import com.velterix.customer.databinding.FrgShipmentReportBinding;
import com.velterix.customer.databinding.FrgTrackingShipperBinding;
import com.velterix.customer.databinding.ItemAddressBookBinding;
import com.velterix.customer.databinding.ItemCategoryBinding;
import com.velterix.customer.databinding.ItemHistoryBinding;
import com.velterix.customer.databinding.ItemShipmentBinding;
import com.velterix.customer.databinding.ItemShipmentDraftBinding;
import com.velterix.customer.databinding.ItemShipmentRetryBinding;
import com.velterix.customer.databinding.LayoutShipmeActionBottomBinding;
import com.velterix.customer.databinding.LayoutShipmentDetailBinding;

/**
 * Maps layout resource ids and view tags to the binding classes of layouts from two modules,
 * com.velterix.customer and com.velterix.common. A layout added to one lookup must be added to the
 * others as well, or it resolves by one path and not the other.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 16;
  
  public DataBinderMapper() {
  }

  /**
   * Picks the binding class by switching on the resource id, so every case label must be a
   * compile-time constant and no two labels may be equal. Ids drawn from both R classes share this
   * one switch, so a clash between them would stop compilation rather than send a view to the
   * wrong binding. Each case only passes view and bindingComponent to the class's static bind. For
   * example, the id that getLayoutId returns for "layout/item_history_0" lands on the item_history
   * case and returns ItemHistoryBinding.bind(view, bindingComponent).
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
                // Every case ends in a return, so no case falls through into the next one, and the
                // order of cases carries no meaning.
                case com.velterix.customer.R.layout.activity_address_book: {
          return ActivityAddressBookBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.activity_address_detail: {
          return ActivityAddressDetailBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.activity_bank: {
          return ActivityBankBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.activity_category: {
          return ActivityCategoryBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.activity_change_password: {
          return ActivityChangePasswordBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.activity_history: {
          return ActivityHistoryBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.activity_history_filter: {
          return ActivityHistoryFilterBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.activity_home: {
          return ActivityHomeBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.activity_input_address: {
          return ActivityInputAddressBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.activity_input_extra: {
          return ActivityInputExtraBinding.bind(view, bindingComponent);
        }
                // The six layouts taken from com.velterix.common.R are mixed in alphabetically
                // with the customer ones rather than grouped, so a new case can go at any
                // position.
                case com.velterix.common.R.layout.activity_login: {
          return ActivityLoginBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.activity_manager: {
          return ActivityManagerBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.activity_profile: {
          return ActivityProfileBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.activity_promotion: {
          return ActivityPromotionBinding.bind(view, bindingComponent);
        }
                case com.velterix.common.R.layout.activity_register: {
          return ActivityRegisterBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.activity_report: {
          return ActivityReportBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.activity_retry: {
          return ActivityRetryBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.activity_shipment_info: {
          return ActivityShipmentInfoBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.activity_shipment_input: {
          return ActivityShipmentInputBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.activity_shipper_profile: {
          return ActivityShipperProfileBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.activity_submit_shipment: {
          return ActivitySubmitShipmentBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.activity_tracking: {
          return ActivityTrackingBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.activity_transaction: {
          return ActivityTransactionBinding.bind(view, bindingComponent);
        }
                case com.velterix.common.R.layout.activity_tutorial: {
          return ActivityTutorialBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.activity_update_address: {
          return ActivityUpdateAddressBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.frg_input_address: {
          return FrgInputAddressBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.frg_input_address2: {
          return FrgInputAddress2Binding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.frg_rate: {
          return FrgRateBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.frg_shipment_info: {
          return FrgShipmentInfoBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.frg_shipment_report: {
          return FrgShipmentReportBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.frg_tracking_shipper: {
          return FrgTrackingShipperBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.item_address_book: {
          return ItemAddressBookBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.item_category: {
          return ItemCategoryBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.item_history: {
          return ItemHistoryBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.item_shipment: {
          return ItemShipmentBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.item_shipment_draft: {
          return ItemShipmentDraftBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.item_shipment_retry: {
          return ItemShipmentRetryBinding.bind(view, bindingComponent);
        }
                case com.velterix.common.R.layout.layout_loading: {
          return LayoutLoadingBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.layout_shipme_action_bottom: {
          return LayoutShipmeActionBottomBinding.bind(view, bindingComponent);
        }
                case com.velterix.customer.R.layout.layout_shipment_detail: {
          return LayoutShipmentDetailBinding.bind(view, bindingComponent);
        }
                case com.velterix.common.R.layout.layout_toolbar: {
          return LayoutToolbarBinding.bind(view, bindingComponent);
        }
                case com.velterix.common.R.layout.layout_toolbar_custom_title: {
          return LayoutToolbarCustomTitleBinding.bind(view, bindingComponent);
        }
      }
    // Reached for 0, which getLayoutId returns for a null or unknown tag, and for the id of any
    // layout that has no case above. Callers receive null rather than an exception and have to
    // test for it.
    return null;
  }

  /**
   * Every call returns null whatever the views array or id, so no layout in this mapper binds
   * through the multi-root overload; only the single-view overload above produces bindings.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Translates a view tag into the id that getDataBinder switches on. Tags have the shape
   * "layout/<layout name>_0", and only the exact strings listed below are recognized. The same
   * layout name with another suffix, or without the "layout/" prefix, returns 0.
   */
  int getLayoutId(String tag) {
    // A null tag is treated like an unknown one and returns 0 before hashCode would be called on
    // it, which would otherwise throw NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Switching on the String hash reaches one candidate case in a single jump. The hash alone
    // does not identify a tag, because different strings can share a hash, so each case still
    // compares the full text with equals.
    final int code = tag.hashCode();
    switch(code) {
      // Each case constant is the String.hashCode of the tag tested inside it. If a tag's text
      // changes, its constant has to be recomputed, or the new text hashes into a different case
      // and ends at return 0.
      case -2060116148: {
        if(tag.equals("layout/item_address_book_0")) {
          return com.velterix.customer.R.layout.item_address_book;
        }
        // A tag whose hash matches but whose text differs leaves the switch here and reaches the
        // final return 0, so a colliding tag never picks up this layout.
        break;
      }
      case -1795851871: {
        if(tag.equals("layout/frg_shipment_report_0")) {
          return com.velterix.customer.R.layout.frg_shipment_report;
        }
        break;
      }
      case -1702722841: {
        if(tag.equals("layout/frg_input_address_0")) {
          return com.velterix.customer.R.layout.frg_input_address;
        }
        break;
      }
      case -1697258416: {
        if(tag.equals("layout/activity_change_password_0")) {
          return com.velterix.customer.R.layout.activity_change_password;
        }
        break;
      }
      case -1339476677: {
        if(tag.equals("layout/item_shipment_retry_0")) {
          return com.velterix.customer.R.layout.item_shipment_retry;
        }
        break;
      }
      case -1244842259: {
        if(tag.equals("layout/frg_input_address2_0")) {
          return com.velterix.customer.R.layout.frg_input_address2;
        }
        break;
      }
      case -1214059664: {
        if(tag.equals("layout/activity_report_0")) {
          return com.velterix.customer.R.layout.activity_report;
        }
        break;
      }
      case -1197275878: {
        if(tag.equals("layout/activity_history_0")) {
          return com.velterix.customer.R.layout.activity_history;
        }
        break;
      }
      case -1149840997: {
        if(tag.equals("layout/frg_shipment_info_0")) {
          return com.velterix.customer.R.layout.frg_shipment_info;
        }
        break;
      }
      case -1084780923: {
        if(tag.equals("layout/activity_input_address_0")) {
          return com.velterix.customer.R.layout.activity_input_address;
        }
        break;
      }
      case -974297455: {
        if(tag.equals("layout/activity_shipper_profile_0")) {
          return com.velterix.customer.R.layout.activity_shipper_profile;
        }
        break;
      }
      case -813804785: {
        if(tag.equals("layout/layout_toolbar_custom_title_0")) {
          // This is one of several tags that map into com.velterix.common.R instead of the
          // customer module's R class. The module chosen here must agree with the matching case in
          // getDataBinder.
          return com.velterix.common.R.layout.layout_toolbar_custom_title;
        }
        break;
      }
      case -580740553: {
        if(tag.equals("layout/layout_shipment_detail_0")) {
          return com.velterix.customer.R.layout.layout_shipment_detail;
        }
        break;
      }
      case -531899079: {
        if(tag.equals("layout/activity_shipment_info_0")) {
          return com.velterix.customer.R.layout.activity_shipment_info;
        }
        break;
      }
      case -525356556: {
        if(tag.equals("layout/item_shipment_draft_0")) {
          return com.velterix.customer.R.layout.item_shipment_draft;
        }
        break;
      }
      case -503687331: {
        if(tag.equals("layout/layout_loading_0")) {
          return com.velterix.common.R.layout.layout_loading;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return com.velterix.common.R.layout.activity_login;
        }
        break;
      }
      case 108978488: {
        if(tag.equals("layout/activity_bank_0")) {
          return com.velterix.customer.R.layout.activity_bank;
        }
        break;
      }
      case 233200167: {
        if(tag.equals("layout/activity_submit_shipment_0")) {
          return com.velterix.customer.R.layout.activity_submit_shipment;
        }
        break;
      }
      case 293647131: {
        if(tag.equals("layout/activity_home_0")) {
          return com.velterix.customer.R.layout.activity_home;
        }
        break;
      }
      case 366786799: {
        if(tag.equals("layout/activity_profile_0")) {
          return com.velterix.customer.R.layout.activity_profile;
        }
        break;
      }
      case 431581240: {
        if(tag.equals("layout/activity_address_detail_0")) {
          return com.velterix.customer.R.layout.activity_address_detail;
        }
        break;
      }
      case 438100851: {
        if(tag.equals("layout/frg_tracking_shipper_0")) {
          return com.velterix.customer.R.layout.frg_tracking_shipper;
        }
        break;
      }
      case 505668854: {
        if(tag.equals("layout/item_category_0")) {
          return com.velterix.customer.R.layout.item_category;
        }
        break;
      }
      case 518815598: {
        if(tag.equals("layout/activity_retry_0")) {
          return com.velterix.customer.R.layout.activity_retry;
        }
        break;
      }
      case 643508314: {
        if(tag.equals("layout/activity_tutorial_0")) {
          return com.velterix.common.R.layout.activity_tutorial;
        }
        break;
      }
      case 663181567: {
        if(tag.equals("layout/activity_history_filter_0")) {
          return com.velterix.customer.R.layout.activity_history_filter;
        }
        break;
      }
      case 700433377: {
        if(tag.equals("layout/activity_shipment_input_0")) {
          return com.velterix.customer.R.layout.activity_shipment_input;
        }
        break;
      }
      case 757115251: {
        if(tag.equals("layout/activity_tracking_0")) {
          return com.velterix.customer.R.layout.activity_tracking;
        }
        break;
      }
      case 872887337: {
        if(tag.equals("layout/activity_promotion_0")) {
          return com.velterix.customer.R.layout.activity_promotion;
        }
        break;
      }
      case 884658682: {
        if(tag.equals("layout/activity_category_0")) {
          return com.velterix.customer.R.layout.activity_category;
        }
        break;
      }
      case 898485747: {
        if(tag.equals("layout/activity_manager_0")) {
          return com.velterix.customer.R.layout.activity_manager;
        }
        break;
      }
      case 1058969188: {
        if(tag.equals("layout/activity_transaction_0")) {
          return com.velterix.customer.R.layout.activity_transaction;
        }
        break;
      }
      case 1112822586: {
        if(tag.equals("layout/activity_update_address_0")) {
          return com.velterix.customer.R.layout.activity_update_address;
        }
        break;
      }
      case 1233117842: {
        // Tags that share a prefix, such as "layout/item_shipment_0" and
        // "layout/item_shipment_draft_0", are told apart only by the whole-string equals check,
        // because matching is on the full text and never on a prefix.
        if(tag.equals("layout/item_shipment_0")) {
          return com.velterix.customer.R.layout.item_shipment;
        }
        break;
      }
      case 1284350622: {
        if(tag.equals("layout/item_history_0")) {
          return com.velterix.customer.R.layout.item_history;
        }
        break;
      }
      case 1292321850: {
        if(tag.equals("layout/frg_rate_0")) {
          return com.velterix.customer.R.layout.frg_rate;
        }
        break;
      }
      case 1824909904: {
        if(tag.equals("layout/activity_address_book_0")) {
          return com.velterix.customer.R.layout.activity_address_book;
        }
        break;
      }
      case 1919982122: {
        if(tag.equals("layout/layout_shipme_action_bottom_0")) {
          return com.velterix.customer.R.layout.layout_shipme_action_bottom;
        }
        break;
      }
      // The cases are ordered by ascending hash value, not by name. A switch matches by value, so
      // correctness does not depend on that order. Duplicate constants would not compile, so two
      // tags with equal hashes would have to share one case holding two equals checks.
      case 1978887644: {
        if(tag.equals("layout/layout_toolbar_0")) {
          return com.velterix.common.R.layout.layout_toolbar;
        }
        break;
      }
      case 2013163103: {
        if(tag.equals("layout/activity_register_0")) {
          return com.velterix.common.R.layout.activity_register;
        }
        break;
      }
      case 2111661985: {
        if(tag.equals("layout/activity_input_extra_0")) {
          return com.velterix.customer.R.layout.activity_input_extra;
        }
        break;
      }
    }
    // Reached when no hash case matches, or when the matched case's equals check fails. Since
    // getDataBinder has no case for 0, this result flows through it to null.
    return 0;
  }

  /**
   * Maps a binding variable id to its name by indexing the static table in InnerBrLookup. An id
   * below 0, or at or past the table length, returns null instead of throwing
   * ArrayIndexOutOfBoundsException. With ten entries, id 9 gives "viewModel" and id 10 gives null.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // An id in range returns the entry at that position: id 0 gives "_all" and id 5 gives
    // "passwordError".
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Keeps the name table in a private nested class. Java initializes a class on the first access
   * to one of its static fields, so the array is built only when convertBrIdToString first reads
   * it.
   */
  private static class InnerBrLookup {
    /**
     * The position of a name in this array is the id that convertBrIdToString accepts for it, so
     * entries must keep their order. Inserting or reordering a name shifts every later id onto a
     * different name. After "_all" at index 0, the names run alphabetically.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"catalog"
      ,"customer"
      ,"draft"
      ,"loading"
      ,"passwordError"
      ,"shipment"
      ,"shipper"
      ,"usernameError"
      ,"viewModel"};
  }
}
