/*
 * Turns inflated views of fourteen group-purchase layouts into their binding classes. A layout
 * resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a small positive constant. The
 * root view's tag is then checked against the one string expected for that layout before the
 * binding is built. LayoutTags holds the reverse direction, from tag string to resource id, for
 * getLayoutId. Layouts this mapper does not know give null or 0, and collectDependencies lists
 * three other mappers.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.hikvision.grouppurchase.R;

import app.grouppurchase.databinding.UserHeadBinding;
import app.grouppurchase.databinding.TabListBinding;
import app.grouppurchase.databinding.RefreshListBinding;
import app.grouppurchase.databinding.ProductItemBinding;
import app.grouppurchase.databinding.GroupPurchaseVoucherBindingImpl;
import app.grouppurchase.databinding.OrderDetailImageBindingImpl;
import app.grouppurchase.databinding.OrderDetailTableBindingImpl;
import app.grouppurchase.databinding.OrderDetailProductsBindingImpl;
import app.grouppurchase.databinding.OrderDetailBindingImpl;
import app.grouppurchase.databinding.ProductItemBinding2;
import app.grouppurchase.databinding.StepPriceItemBinding;
import app.grouppurchase.databinding.GroupPurchaseDetailBinding;
import app.grouppurchase.databinding.OrderDetailBinding;
import app.grouppurchase.databinding.OrderSubmitBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Layout ids are translated to the small local constants below, so the switch in a(DataBindingComponent, View, int)
 * can use fixed case labels.
 */
public class GroupPurchaseDataBinderMapper extends DataBinderMapper {
  /**
   * Values start at 1 and are all distinct because 0 is what the lookup returns for an unknown
   * layout id; a new layout needs the next unused number and its own case in the switch.
   */
  private static final int LAYOUT_GROUPPURCHASEACTIVITYDETAIL = 1;
  private static final int LAYOUT_GROUPPURCHASEACTIVITYORDER = 2;
  private static final int LAYOUT_GROUPPURCHASEACTIVITYSUBMITSUCCESS = 3;
  private static final int LAYOUT_GROUPPURCHASEACTIVITYVOUCHERLIST = 4;
  private static final int LAYOUT_GROUPPURCHASEFRAGMENTVOUCHERLIST = 5;
  private static final int LAYOUT_GROUPPURCHASEITEMSIMPLEIMAGE = 6;
  private static final int LAYOUT_GROUPPURCHASEITEMVOUCHERLIST = 7;
  private static final int LAYOUT_GROUPPURCHASELAYOUTORDERACTION = 8;
  private static final int LAYOUT_GROUPPURCHASELAYOUTORDERACTIONMSG = 9;
  private static final int LAYOUT_GROUPPURCHASELAYOUTORDERASSOCIATION = 10;
  private static final int LAYOUT_GROUPPURCHASELAYOUTORDERPRICE = 11;
  private static final int LAYOUT_GROUPPURCHASEPRODUCTITEM = 12;
  private static final int LAYOUT_GROUPPURCHASESTEPPRICEITEM = 13;
  private static final int LAYOUT_GROUPPURCHASEUSERHEADERITEM = 14;

  /**
   * Keyed by R.layout id, with capacity for its fourteen entries. SparseIntArray.get returns 0 for
   * a missing key, and getDataBinder takes 0 to mean a layout not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // A layout that has a switch case but no entry here maps to 0, so getDataBinder returns null
    // for it; each layout also needs its tag in LayoutTags for getLayoutId.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_purchase_activity_detail, LAYOUT_GROUPPURCHASEACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_purchase_activity_order, LAYOUT_GROUPPURCHASEACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_purchase_activity_submit_success, LAYOUT_GROUPPURCHASEACTIVITYSUBMITSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_purchase_activity_voucher_list, LAYOUT_GROUPPURCHASEACTIVITYVOUCHERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_purchase_fragment_voucher_list, LAYOUT_GROUPPURCHASEFRAGMENTVOUCHERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_purchase_item_simple_image, LAYOUT_GROUPPURCHASEITEMSIMPLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_purchase_item_voucher_list, LAYOUT_GROUPPURCHASEITEMVOUCHERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_purchase_layout_order_action, LAYOUT_GROUPPURCHASELAYOUTORDERACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_purchase_layout_order_action_msg, LAYOUT_GROUPPURCHASELAYOUTORDERACTIONMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_purchase_layout_order_association, LAYOUT_GROUPPURCHASELAYOUTORDERASSOCIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_purchase_layout_order_price, LAYOUT_GROUPPURCHASELAYOUTORDERPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_purchase_product_item, LAYOUT_GROUPPURCHASEPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_purchase_step_price_item, LAYOUT_GROUPPURCHASESTEPPRICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_purchase_user_header_item, LAYOUT_GROUPPURCHASEUSERHEADERITEM);
  }

  // Creates the binding for a single root view, checked against its layout tag
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.group_purchase_step_price_item maps to 13, while an id from another
    // module maps to 0 and goes straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only for known layouts, so an untagged view of an unknown layout causes
      // no error.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout path ending in _0, and compares it with
      // String.equals, so a tag object of another type never matches; anything else throws
      // IllegalArgumentException naming the tag that was received.
      switch(localizedLayoutId) {
        case  LAYOUT_GROUPPURCHASEACTIVITYDETAIL: {
          if("layout/group_purchase_activity_detail_0".equals(tag)) {
            // Only these cases decide which binding class a layout gets:
            // group_purchase_activity_order builds OrderDetailBinding, while
            // group_purchase_layout_order_price builds OrderDetailBindingImpl.
            return new GroupPurchaseDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for group_purchase_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPPURCHASEACTIVITYORDER: {
          if("layout/group_purchase_activity_order_0".equals(tag)) {
            return new OrderDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for group_purchase_activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPPURCHASEACTIVITYSUBMITSUCCESS: {
          if("layout/group_purchase_activity_submit_success_0".equals(tag)) {
            return new OrderSubmitBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for group_purchase_activity_submit_success is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPPURCHASEACTIVITYVOUCHERLIST: {
          if("layout/group_purchase_activity_voucher_list_0".equals(tag)) {
            return new TabListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for group_purchase_activity_voucher_list is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPPURCHASEFRAGMENTVOUCHERLIST: {
          if("layout/group_purchase_fragment_voucher_list_0".equals(tag)) {
            return new RefreshListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for group_purchase_fragment_voucher_list is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPPURCHASEITEMSIMPLEIMAGE: {
          if("layout/group_purchase_item_simple_image_0".equals(tag)) {
            return new ProductItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for group_purchase_item_simple_image is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPPURCHASEITEMVOUCHERLIST: {
          if("layout/group_purchase_item_voucher_list_0".equals(tag)) {
            return new GroupPurchaseVoucherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for group_purchase_item_voucher_list is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPPURCHASELAYOUTORDERACTION: {
          if("layout/group_purchase_layout_order_action_0".equals(tag)) {
            return new OrderDetailImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for group_purchase_layout_order_action is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPPURCHASELAYOUTORDERACTIONMSG: {
          if("layout/group_purchase_layout_order_action_msg_0".equals(tag)) {
            return new OrderDetailTableBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for group_purchase_layout_order_action_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPPURCHASELAYOUTORDERASSOCIATION: {
          if("layout/group_purchase_layout_order_association_0".equals(tag)) {
            return new OrderDetailProductsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for group_purchase_layout_order_association is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPPURCHASELAYOUTORDERPRICE: {
          if("layout/group_purchase_layout_order_price_0".equals(tag)) {
            return new OrderDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for group_purchase_layout_order_price is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPPURCHASEPRODUCTITEM: {
          if("layout/group_purchase_product_item_0".equals(tag)) {
            return new ProductItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for group_purchase_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPPURCHASESTEPPRICEITEM: {
          if("layout/group_purchase_step_price_item_0".equals(tag)) {
            return new StepPriceItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for group_purchase_step_price_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPPURCHASEUSERHEADERITEM: {
          if("layout/group_purchase_user_header_item_0".equals(tag)) {
            return new UserHeadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for group_purchase_user_header_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in the lookup, because every constant it holds has
    // a case that either returns or throws.
    return null;
  }

  // No merged layouts here: only checks that the first view carries a tag
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; even when it is present the method still returns
      // null, so no binding is ever built from an array here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  // Maps a layout tag to its layout resource id, 0 if unknown
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read.
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives a null Integer, which becomes 0 rather than being unboxed; a known tag
    // such as layout/group_purchase_product_item_0 gives R.layout.group_purchase_product_item.
    Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  // Mappers of the modules this one depends on
  @Override
  public String convertBrIdToString(int localId) {
    // This module keeps no table of its BR names.
    return null;
  }

  /**
   * A new list is built on every call, so a caller may keep or change it without affecting later
   * calls; its capacity equals its three entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.address.databinding.AddressDataBinderMapper());
    result.add(new app.ui.databinding2.CommonDataBinderMapper());
    return result;
  }

  /**
   * Held in a nested class so that its map is built only when getLayoutId first uses it, not when
   * the outer class loads; its keys must equal the tag strings tested in getDataBinder.
   */
  private static class LayoutTags {
    /**
     * Capacity 14 for the fourteen tags; a duplicate key would quietly replace the earlier entry,
     * so each tag string must be unique.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(14);

    static {
      tagToLayoutId.put("layout/group_purchase_activity_detail_0", R.layout.group_purchase_activity_detail);
      tagToLayoutId.put("layout/group_purchase_activity_order_0", R.layout.group_purchase_activity_order);
      tagToLayoutId.put("layout/group_purchase_activity_submit_success_0", R.layout.group_purchase_activity_submit_success);
      tagToLayoutId.put("layout/group_purchase_activity_voucher_list_0", R.layout.group_purchase_activity_voucher_list);
      tagToLayoutId.put("layout/group_purchase_fragment_voucher_list_0", R.layout.group_purchase_fragment_voucher_list);
      tagToLayoutId.put("layout/group_purchase_item_simple_image_0", R.layout.group_purchase_item_simple_image);
      tagToLayoutId.put("layout/group_purchase_item_voucher_list_0", R.layout.group_purchase_item_voucher_list);
      tagToLayoutId.put("layout/group_purchase_layout_order_action_0", R.layout.group_purchase_layout_order_action);
      tagToLayoutId.put("layout/group_purchase_layout_order_action_msg_0", R.layout.group_purchase_layout_order_action_msg);
      tagToLayoutId.put("layout/group_purchase_layout_order_association_0", R.layout.group_purchase_layout_order_association);
      tagToLayoutId.put("layout/group_purchase_layout_order_price_0", R.layout.group_purchase_layout_order_price);
      tagToLayoutId.put("layout/group_purchase_product_item_0", R.layout.group_purchase_product_item);
      tagToLayoutId.put("layout/group_purchase_step_price_item_0", R.layout.group_purchase_step_price_item);
      tagToLayoutId.put("layout/group_purchase_user_header_item_0", R.layout.group_purchase_user_header_item);
    }
  }
}
