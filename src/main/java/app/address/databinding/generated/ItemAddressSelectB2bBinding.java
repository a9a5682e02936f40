/*
 * Concrete binding for item_address_select_b2b. On executeBindings it writes the user name, after
 * a shop-name prefix from resources, and the mobile number from an AddressBean. setAddress, or
 * setVariable with SELECT_ADDRESS, stores the bean, sets bit 0 and requests a rebind.
 * invalidateAll sets bit 1 to force the same work. The constructor that takes the bindings array
 * calls invalidateAll, so the first pass always writes both texts.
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
import com.dalsabex.address.bean.AddressBean;

public class ItemAddressSelectB2bBinding extends AddressItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have an id but no binding expression get fixed slots in the bindings array:
    // location icon 3 and address text 4. Slots 0 to 2 go to the root, phone and name views, whose
    // tags are cleared in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_location, 3);
    sViewsWithIds.put(R.id.tv_address, 4);
  }
  // bit 0: address changed, bit 1: full rebind
  public long mDirtyFlags = -1L;
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final TextView nameText;

  public ItemAddressSelectB2bBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the size of the bindings array, one slot for each view index from 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false to report that this layout has no such variable. An object that
    // is not an AddressBean fails the cast with a ClassCastException.
    if (BindingConstants.SELECT_ADDRESS == variableId) {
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
    // The flags are read and cleared under the lock, so a setAddress arriving during a bind sets
    // fresh bits for the next pass instead of being wiped out.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    AddressBean address = mAddress;
    java.lang.String name = null;
    java.lang.String addressGetMobile = null;

    // The 0x3 mask covers both bits, so a new address and invalidateAll both recompute everything;
    // the layout has no partial update.
    if ((dirtyFlags & 0x3l) != 0) {
        if (address != null) {
            name = address.getUserName();
            addressGetMobile = address.getMobile();
        }
        name = nameText.getResources().getString(R.string.get_shop_name) + name;
    }
    if ((dirtyFlags & 0x3l) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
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
        // Assigns instead of OR-ing: the full-rebind bit replaces any pending bits, since it
        // already covers them.
        mDirtyFlags = 0x2l;
    }
    requestRebind();
  }

  public ItemAddressSelectB2bBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base class receives slot 3 as the location icon, slot 4 as the address text and slot 2
    // as the phone text.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText = (android.widget.TextView) bindings[1];
    this.nameText.setTag(null);
    this.phoneText.setTag(null);
    setRootTag(root);
    // Sets bit 1 so the first executeBindings fills the texts even if setAddress is never called.
    invalidateAll();
  }

  public void setAddress(@Nullable AddressBean Address) {
    this.mAddress = Address;
    synchronized(this) {
        mDirtyFlags |= 0x1l;
    }
    // Listeners hear of SELECT_ADDRESS before the rebind is scheduled; the views change only when
    // executeBindings runs later.
    notifyPropertyChanged(BindingConstants.SELECT_ADDRESS);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
