/*
 * Abstract base for the "mine" address item on AddressBean, which ItemMineAddressB2bBinding
 * extends. It has the same nine views as CommonAddressItemBinding: edit button, default-action
 * icon and text, go and location icons, address layout, and address, default and phone text. The
 * constructor only stores the views and passes the component, root and field count to
 * ViewDataBinding; the subclass writes data into them.
 */
package app.address.databinding.generated;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsabex.address.bean.AddressBean;

public abstract class MineAddressItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final ImageView defaultActionIcon;

  @NonNull
  public final ImageView goIcon;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final TextView defaultActionText;

  @NonNull
  public final TextView phoneText;

  @Bindable
  public AddressBean mAddress;

  /**
   * Four TextViews and three ImageViews share types, so the argument order has to match the
   * subclass's slot order or views get mixed up without a compile error.
   */
  public MineAddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton editButton, ImageView defaultActionIcon, ImageView goIcon, ImageView locationIcon,
      RelativeLayout addressLayout, TextView addressText, TextView defaultText, TextView defaultActionText,
      TextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editButton = editButton;
    this.defaultActionIcon = defaultActionIcon;
    this.goIcon = goIcon;
    this.locationIcon = locationIcon;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.defaultText = defaultText;
    this.defaultActionText = defaultActionText;
    this.phoneText = phoneText;
  }
}
