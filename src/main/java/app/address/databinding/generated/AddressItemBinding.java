/*
 * Abstract base for an address item binding on AddressBean; ItemAddressSelectB2bBinding is one
 * such subclass. The constructor only stores the location icon, address text and phone text that
 * the subclass picks out of its bindings array, and passes the component, root and local field
 * count on to ViewDataBinding.
 */
package app.address.databinding.generated;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsabex.address.bean.AddressBean;

public abstract class AddressItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView phoneText;

  /**
   * Written by the subclass's setAddress, which also sets a dirty bit and requests a rebind;
   * assigning the field directly does neither.
   */
  @Bindable
  public AddressBean mAddress;

  public AddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView locationIcon, TextView addressText, TextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationIcon = locationIcon;
    this.addressText = addressText;
    this.phoneText = phoneText;
  }
}
