/*
 * Concrete binding for item_address_select_merchant, bound to a MerchantAddressBean. It shows the
 * consignee, after the shop-name prefix, and the phone number. It follows the same dirty-flag
 * cycle as its B2B counterpart: setAddress or setVariable with SELECT_ADDRESS sets bit 0 and
 * requests a rebind, invalidateAll sets bit 1, and executeBindings takes and clears the flags
 * under the lock before writing the two texts. Its view slots differ from the B2B layout: the
 * phone text is slot 1 and the name text is slot 2.
 */
package app.address.databinding.generated;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.address.databinding.BindingConstants;

import com.dalsabex.address.R;
import com.dalsabex.address.bean.MerchantAddressBean;

public class ItemAddressSelectMerchantBinding extends MerchantAddressItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Id-only views take slots 3 (location icon) and 4 (address text), after the three tagged
    // views in slots 0 to 2.
    sViewsWithIds.put(R.id.img_location, 3);
    sViewsWithIds.put(R.id.tv_address, 4);
  }
  // bit 0: address changed, bit 1: full rebind
  public long mDirtyFlags = -1L;
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final TextView nameText;

  public ItemAddressSelectMerchantBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 5-slot array, indexed 0 to 4 as listed in sViewsWithIds and the tagged
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts the same SELECT_ADDRESS id as the B2B select item, but the object must be a
    // MerchantAddressBean or the cast throws.
    if (BindingConstants.SELECT_ADDRESS == variableId) {
      setAddress((MerchantAddressBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking the flags and zeroing them in one locked step means changes made while binding run on
    // the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    MerchantAddressBean merchantAddress = mAddress;
    java.lang.String name = null;
    java.lang.String merchantAddressGetPhone = null;

    // Either bit in 0x3 makes it read the consignee and phone again; if the bean is null both stay
    // null before the prefix is added.
    if ((dirtyFlags & 0x3l) != 0) {
        if (merchantAddress != null) {
            name = merchantAddress.getConsignee();
            merchantAddressGetPhone = merchantAddress.getPhone();
        }
        name = nameText.getResources().getString(R.string.get_shop_name) + name;
    }
    if ((dirtyFlags & 0x3l) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, merchantAddressGetPhone);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites pending bits with the full-rebind bit alone, which already covers them.
        mDirtyFlags = 0x2l;
    }
    requestRebind();
  }

  public ItemAddressSelectMerchantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The third base view is slot 1, the phone text; in the B2B select item the phone text is slot
    // 2.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The name text comes from slot 2 here, and its tag is then cleared like the root's and the
    // phone's.
    this.nameText = (android.widget.TextView) bindings[2];
    this.nameText.setTag(null);
    this.phoneText.setTag(null);
    setRootTag(root);
    // Forces a first pass, so the texts are written even before any bean is set.
    invalidateAll();
  }

  public void setAddress(@Nullable MerchantAddressBean merchantAddress) {
    this.mAddress = merchantAddress;
    synchronized(this) {
        mDirtyFlags |= 0x1l;
    }
    // Notifies SELECT_ADDRESS, then asks for a rebind; the text change happens in a later
    // executeBindings.
    notifyPropertyChanged(BindingConstants.SELECT_ADDRESS);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
