/*
 * Maps this module's layouts to their binding classes. getDataBinder turns an R.layout id into a
 * local constant through layoutIds and checks that the root view's tag equals the expected
 * "layout/<name>_0" string. Only then does it construct the matching binding. getLayoutId goes the
 * other way, from tag to R.layout id, through InnerLayoutIdLookup. Unknown layouts yield null or
 * 0. collectDependencies lists three other mappers for layouts outside these tables. Both tables
 * cover the same nine layouts and must stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.hikvision.b2b.R;

import app.binding.ActivityMineVoucherBindingImpl;
import app.binding.ItemVoucherBindingImpl;
import app.binding.OrderDetailBinding;
import app.binding.PayRecordItemBinding;
import app.binding.ProductItemBindingImpl;
import app.binding.ScaleDetailBindingImpl;
import app.binding.ScaleFinishBindingImpl;
import app.binding.ScaleInfoBindingImpl;
import app.binding.ScaleProgressBindingImpl;
import app.ui.databinding2.CommonDataBinderMapper;
import app.ui.databinding.GroupPurchaseDataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Constants start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 is read as
   * "not this module's layout" below.
   */
  private static final int LAYOUT_B2BACTIVITYMINEVOUCHER = 1;
  private static final int LAYOUT_B2BACTIVITYORDERDETAIL = 2;
  private static final int LAYOUT_B2BACTIVITYTRADERECORDDETAIL = 3;
  private static final int LAYOUT_B2BDETAILPRODUCTITEM = 4;
  private static final int LAYOUT_B2BITEMREWARDFINISH = 5;
  private static final int LAYOUT_B2BITEMREWARDGOING = 6;
  private static final int LAYOUT_B2BITEMREWARDLOSEEFFECT = 7;
  private static final int LAYOUT_B2BITEMREWARDUNLOCK = 8;
  private static final int LAYOUT_B2BITEMVOUCHERB2B = 9;

  /**
   * Capacity 9 matches the nine entries added in the static block.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(9);

  static {
    layoutIds.put(R.layout.b2b_activity_mine_voucher, LAYOUT_B2BACTIVITYMINEVOUCHER);
    layoutIds.put(R.layout.b2b_activity_order_detail, LAYOUT_B2BACTIVITYORDERDETAIL);
    layoutIds.put(R.layout.b2b_activity_trade_record_detail, LAYOUT_B2BACTIVITYTRADERECORDDETAIL);
    layoutIds.put(R.layout.b2b_detail_product_item, LAYOUT_B2BDETAILPRODUCTITEM);
    layoutIds.put(R.layout.b2b_item_reward_finish, LAYOUT_B2BITEMREWARDFINISH);
    layoutIds.put(R.layout.b2b_item_reward_going, LAYOUT_B2BITEMREWARDGOING);
    layoutIds.put(R.layout.b2b_item_reward_lose_effect, LAYOUT_B2BITEMREWARDLOSEEFFECT);
    layoutIds.put(R.layout.b2b_item_reward_unlock, LAYOUT_B2BITEMREWARDUNLOCK);
    layoutIds.put(R.layout.b2b_item_voucher_b2b, LAYOUT_B2BITEMVOUCHERB2B);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.b2b_activity_order_detail gives 2. An id not in the table gives 0,
    // skips the switch and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag was not inflated from a data-binding layout, so no binding can be
      // chosen for it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_B2BACTIVITYMINEVOUCHER: {
          // Each case accepts only its own tag; any other tag throws IllegalArgumentException
          // naming the layout.
          if ("layout/b2b_activity_mine_voucher_0".equals(tag)) {
            return new ActivityMineVoucherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b2b_activity_mine_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_B2BACTIVITYORDERDETAIL: {
          if ("layout/b2b_activity_order_detail_0".equals(tag)) {
            // Binding class names do not follow layout names here: order detail maps to
            // OrderDetailBinding, and b2b_item_reward_finish maps to ScaleInfoBindingImpl. When
            // changing a layout, check this switch rather than relying on the names.
            return new OrderDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for b2b_activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_B2BACTIVITYTRADERECORDDETAIL: {
          if ("layout/b2b_activity_trade_record_detail_0".equals(tag)) {
            return new PayRecordItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for b2b_activity_trade_record_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_B2BDETAILPRODUCTITEM: {
          if ("layout/b2b_detail_product_item_0".equals(tag)) {
            return new ProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b2b_detail_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_B2BITEMREWARDFINISH: {
          if ("layout/b2b_item_reward_finish_0".equals(tag)) {
            return new ScaleInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b2b_item_reward_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_B2BITEMREWARDGOING: {
          if ("layout/b2b_item_reward_going_0".equals(tag)) {
            return new ScaleProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b2b_item_reward_going is invalid. Received: " + tag);
        }
        case  LAYOUT_B2BITEMREWARDLOSEEFFECT: {
          if ("layout/b2b_item_reward_lose_effect_0".equals(tag)) {
            return new ScaleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b2b_item_reward_lose_effect is invalid. Received: " + tag);
        }
        case  LAYOUT_B2BITEMREWARDUNLOCK: {
          if ("layout/b2b_item_reward_unlock_0".equals(tag)) {
            return new ScaleFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b2b_item_reward_unlock is invalid. Received: " + tag);
        }
        case  LAYOUT_B2BITEMVOUCHERB2B: {
          if ("layout/b2b_item_voucher_b2b_0".equals(tag)) {
            return new ItemVoucherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b2b_item_voucher_b2b is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids that are not in layoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout only the first view's tag is checked. Null is still returned afterwards,
    // so no binding of this module is built from a view array.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing map entry.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override

  public String convertBrIdToString(int localId) {

    // This module keeps no table of its BR names.

    return null;

  }


  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 for the three dependent mappers: the library's base adapters, then the two module
    // mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new CommonDataBinderMapper());
    result.add(new GroupPurchaseDataBinderMapper());
    return result;
  }

  /**
   * As a nested static holder, its map is built on the first getLayoutId lookup, not when the
   * outer class loads.
   */
  private static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      // Keys are the same tags getDataBinder checks. A key added here without a matching case
      // there yields a layout id that no binding handles.
      sKeys.put("layout/b2b_activity_mine_voucher_0", R.layout.b2b_activity_mine_voucher);
      sKeys.put("layout/b2b_activity_order_detail_0", R.layout.b2b_activity_order_detail);
      sKeys.put("layout/b2b_activity_trade_record_detail_0", R.layout.b2b_activity_trade_record_detail);
      sKeys.put("layout/b2b_detail_product_item_0", R.layout.b2b_detail_product_item);
      sKeys.put("layout/b2b_item_reward_finish_0", R.layout.b2b_item_reward_finish);
      sKeys.put("layout/b2b_item_reward_going_0", R.layout.b2b_item_reward_going);
      sKeys.put("layout/b2b_item_reward_lose_effect_0", R.layout.b2b_item_reward_lose_effect);
      sKeys.put("layout/b2b_item_reward_unlock_0", R.layout.b2b_item_reward_unlock);
      sKeys.put("layout/b2b_item_voucher_b2b_0", R.layout.b2b_item_voucher_b2b);
    }
  }
}
