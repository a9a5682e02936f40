/*
 * Base for an order-line binding that keeps final references to the picture, name, price, quantity
 * and subtitle views and exposes the bound order item as a bindable field. A subclass passes in
 * the views it found and supplies the code that reads the item into them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.OrderDetailBean;

public abstract class OrderItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView picView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView quantityView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Assigned through the subclass setter, which also requests a rebind.
   */
  @Bindable
  public OrderDetailBean.DataBean.OrderItemsBean item;

  public OrderItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView picView, TextView nameView, TextView priceView, TextView quantityView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picView = picView;
    this.nameView = nameView;
    this.priceView = priceView;
    this.quantityView = quantityView;
    this.subtitleView = subtitleView;
  }
}
