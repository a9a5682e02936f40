/*
 * Concrete binding for item_mine_address_b2b, bound to an AddressBean under MINE_ADDRESS. It fills
 * the name with the shop-name prefix, the address joined from province, city, district and street,
 * and the mobile number. It sets the edit button's background from the bean's drawable id, and
 * hides the default-action icon and text when the address is the default one. setAddress sets bit
 * 0, invalidateAll sets bit 1, and executeBindings takes and clears those bits under the lock,
 * then recomputes every value and writes it when either bit is set.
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
import app.address.databinding.adapter.ViewBindingAdapters;

import com.dalsabex.address.R;
import com.dalsabex.address.bean.AddressBean;

public class ItemMineAddressB2bBinding extends MineAddressItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Id-only views take slots 7 to 10: location icon 7, address layout 8, go icon 9, default text
    // 10. The tagged views with expressions use slots 0 to 6.
    sViewsWithIds.put(R.id.img_location, 7);
    sViewsWithIds.put(R.id.rl_address, 8);
    sViewsWithIds.put(R.id.img_go, 9);
    sViewsWithIds.put(R.id.tv_default, 10);
  }
  // bit 0: address changed, bit 1: full rebind
  public long mDirtyFlags = -1L;
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final TextView nameText;

  public ItemMineAddressB2bBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the size of the bindings array, one slot for each view index from 0 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only MINE_ADDRESS is accepted; other ids return false, and a non-AddressBean value fails the
    // cast.
    if (BindingConstants.MINE_ADDRESS == variableId) {
      setAddress((AddressBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are swapped out under the lock, so updates that arrive during this pass mark the
    // next one.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    AddressBean address = mAddress;
    java.lang.String fullAddress = null;
    java.lang.String addressGetDistrictName = null;
    java.lang.String addressGetUserName = null;
    java.lang.String addressGetCityName = null;
    int addressGetDrawable = 0;
    java.lang.String addressGetAddress = null;
    java.lang.String addressGetProvinceName = null;
    boolean addressIsDefaultAddress = false;
    java.lang.String addressGetMobile = null;
    java.lang.String name = null;
    // GONE for the default address, VISIBLE otherwise
    int defaultActionVisibility = 0;

    // Both bits share one path, so any change rereads every getter. When the bean is null the
    // strings stay null, the drawable stays 0 and isDefault stays false.
    if ((dirtyFlags & 0x3l) != 0) {
        if (address != null) {
            addressGetDistrictName = address.getDistrictName();
            addressGetUserName = address.getUserName();
            addressGetCityName = address.getCityName();
            addressGetDrawable = address.getDrawable();
            addressGetAddress = address.getAddress();
            addressGetProvinceName = address.getProvinceName();
            addressIsDefaultAddress = address.isDefaultAddress();
            addressGetMobile = address.getMobile();
        }
        // The branch on isDefaultAddress adds 0x8 or 0x4 to the local copy of the flags only;
        // mDirtyFlags was already cleared above.
        if ((dirtyFlags & 0x3l) != 0) {
            if (addressIsDefaultAddress) {
                    dirtyFlags |= 0x8l;
            }
            else {
                    dirtyFlags |= 0x4l;
            }
        }

        name = nameText.getResources().getString(R.string.get_shop_name) + addressGetUserName;
        // Example: isDefaultAddress true gives GONE, false gives VISIBLE. A null bean counts as
        // not default, so the icon and text stay visible.
        defaultActionVisibility = addressIsDefaultAddress ? View.GONE : View.VISIBLE;
        // Plain concatenation with no separators: province "A", city "B", district "C" and address
        // "D" give "ABCD"; null parts are left out.
        fullAddress = (addressGetProvinceName != null ? addressGetProvinceName : "") + (addressGetCityName != null ? addressGetCityName : "")
                + (addressGetDistrictName != null ? addressGetDistrictName : "") + (addressGetAddress != null ? addressGetAddress : "");
    }
    if ((dirtyFlags & 0x3l) != 0) {
        // The background is set from a drawable resource id; with a null bean the id is 0, and
        // setBackgroundResource(0) removes the background.
        ViewBindingAdapters.setBackground(this.editButton, addressGetDrawable);
        // The icon and the action text share one visibility value, so they always show or hide
        // together.
        this.defaultActionIcon.setVisibility(defaultActionVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, fullAddress);
        this.defaultActionText.setVisibility(defaultActionVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, addressGetMobile);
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
        // The full-rebind bit replaces any pending bits instead of being OR-ed in.
        mDirtyFlags = 0x2l;
    }
    requestRebind();
  }

  public ItemMineAddressB2bBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order for the base class: edit button 4, default-action icon 6, go icon 9, location
    // icon 7, address layout 8, address text 3, default text 10, default-action text 5, phone text
    // 1.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    // Only views that carry binding expressions have their tags cleared; the id-only views in
    // slots 7 to 10 are left as inflated.
    this.editButton.setTag(null);
    this.defaultActionIcon.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText = (android.widget.TextView) bindings[2];
    this.nameText.setTag(null);
    this.addressText.setTag(null);
    this.defaultActionText.setTag(null);
    this.phoneText.setTag(null);
    setRootTag(root);
    // Sets bit 1 so the first executeBindings runs over every view, even before an address is set.
    invalidateAll();
  }

  public void setAddress(@Nullable AddressBean Address) {
    this.mAddress = Address;
    synchronized(this) {
        mDirtyFlags |= 0x1l;
    }
    // Notifies MINE_ADDRESS, then requests a rebind; the views update only on the later
    // executeBindings.
    notifyPropertyChanged(BindingConstants.MINE_ADDRESS);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
