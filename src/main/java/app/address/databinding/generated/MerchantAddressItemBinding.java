/*
 * Abstract base for the merchant select item, which ItemAddressSelectMerchantBinding extends,
 * bound to a MerchantAddressBean. The constructor stores the location icon, address text and phone
 * text handed to it and passes the component, root and field count to ViewDataBinding.
 */
package app.address.databinding.generated;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsabex.address.bean.MerchantAddressBean;

public abstract class MerchantAddressItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView phoneText;

  /**
   * Set by the subclass's setAddress together with a dirty bit and a rebind request; writing the
   * field directly triggers neither.
   */
  @Bindable
  public MerchantAddressBean mAddress;

  public MerchantAddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView locationIcon, TextView addressText, TextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationIcon = locationIcon;
    this.addressText = addressText;
    this.phoneText = phoneText;
  }
}
