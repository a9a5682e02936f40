/*
 * Maps this module's four address item layouts to their binding classes, by layout id and by view
 * tag, and names the other mappers to consult. layoutIds turns an R.layout id into a local
 * constant from 1 to 4 that getDataBinder switches on. InnerLayoutIdLookup goes the other way,
 * from a "layout/<name>_0" tag string to the R.layout id. Before building a binding, getDataBinder
 * checks that the root view carries the tag expected for that layout, so a view from a different
 * layout throws instead of being bound to the wrong class.
 */
package app.address.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.address.databinding.generated.ItemAddressSelectB2bBinding;
import app.address.databinding.generated.ItemAddressSelectMerchantBinding;
import app.address.databinding.generated.ItemMineAddressB2bBinding;
import app.address.databinding.generated.CommonAddressItemBinding2;
import app.ui.databinding2.CommonDataBinderMapper;

import com.dalsabex.address.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_ITEMADDRESSSELECTB2B = 1;

  private static final int LAYOUT_ITEMADDRESSSELECTMERCHANT = 2;

  private static final int LAYOUT_ITEMMINEADDRESSB2B = 3;

  private static final int LAYOUT_ITEMMINEADDRESSMERCHANT = 4;

  /**
   * SparseIntArray.get returns 0 for an id it does not hold, so the local constants start at 1 and
   * any result not above 0 means the layout is not handled here.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(R.layout.item_address_select_b2b, LAYOUT_ITEMADDRESSSELECTB2B);
    layoutIds.put(R.layout.item_address_select_merchant, LAYOUT_ITEMADDRESSSELECTMERCHANT);
    layoutIds.put(R.layout.item_mine_address_b2b, LAYOUT_ITEMMINEADDRESSB2B);
    layoutIds.put(R.layout.item_mine_address_merchant, LAYOUT_ITEMMINEADDRESSMERCHANT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_mine_address_b2b gives 3 and leads to the ItemMineAddressB2bBinding
    // case, while a layout id from elsewhere gives 0, skips the switch and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag throws a RuntimeException; a tag that is present but
      // differs from the case's "layout/<name>_0" string throws an IllegalArgumentException that
      // names the layout and the received tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMADDRESSSELECTB2B: {
          if("layout/item_address_select_b2b_0".equals(tag)) {
            return new ItemAddressSelectB2bBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_select_b2b is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSSELECTMERCHANT: {
          if("layout/item_address_select_merchant_0".equals(tag)) {
            return new ItemAddressSelectMerchantBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_select_merchant is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEADDRESSB2B: {
          if("layout/item_mine_address_b2b_0".equals(tag)) {
            return new ItemMineAddressB2bBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_address_b2b is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEADDRESSMERCHANT: {
          if("layout/item_mine_address_merchant_0".equals(tag)) {
            // The merchant "mine" layout is built as CommonAddressItemBinding2, not as a class
            // named after the layout.
            return new CommonAddressItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_address_merchant is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override

  public String convertBrIdToString(int localId) {

    // This module keeps no table of its BR names.

    return null;

  }


  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new CommonDataBinderMapper());
    return result;
  }

  /**
   * The tag table sits in a nested holder class, so Java builds it on the first getLayoutId lookup
   * rather than when the mapper class loads.
   */
  private static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/item_address_select_b2b_0", R.layout.item_address_select_b2b);
      sKeys.put("layout/item_address_select_merchant_0", R.layout.item_address_select_merchant);
      sKeys.put("layout/item_mine_address_b2b_0", R.layout.item_mine_address_b2b);
      sKeys.put("layout/item_mine_address_merchant_0", R.layout.item_mine_address_merchant);
    }
  }
}
