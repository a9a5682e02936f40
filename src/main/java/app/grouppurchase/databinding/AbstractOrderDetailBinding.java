/*
 * Declares the views and the bindable order detail value for an order detail screen, and leaves
 * the setter to a subclass. A subclass passes in every view, including four nested bindings for
 * included layouts. The constructor stores each one in a final field and registers each nested
 * binding as contained. The mOrderDetail field holds whatever setOrderDetail last received, and
 * the subclass reads it when binding.
 */
package app.grouppurchase.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;
import com.hikvision.grouppurchase.bean.GroupPurchaseOrderDetailVo;
import com.hikvision.grouppurchase.widget.OrderAddressWidget;

public abstract class AbstractOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppHeaderBar appHeader;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final FrameLayout flBottomBtn;

  @NonNull
  public final OrderDetailTableBinding includeActionMsg;

  @NonNull
  public final OrderDetailProductsBinding includeAssociation;

  @NonNull
  public final OrderDetailImageBinding includeAction;

  @NonNull
  public final OrderDetailBinding2 includePrice;

  @NonNull
  public final View divider;

  @NonNull
  public final OrderAddressWidget addressWidget;

  @NonNull
  public final RecyclerView productList;

  /**
   * Last value given to setOrderDetail, possibly null; it is read without a lock when the views
   * are bound.
   */
  @Bindable
  public GroupPurchaseOrderDetailVo mOrderDetail;

  public AbstractOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppHeaderBar appHeader, Button btnAction, FrameLayout flBottomBtn,
      OrderDetailTableBinding includeActionMsg,
      OrderDetailProductsBinding includeAssociation, OrderDetailImageBinding includeAction,
      OrderDetailBinding2 includePrice, View divider, OrderAddressWidget addressWidget,
      RecyclerView productList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appHeader = appHeader;
    this.btnAction = btnAction;
    this.flBottomBtn = flBottomBtn;
    this.includeActionMsg = includeActionMsg;
    // Each included binding is registered as contained right after its field is set, so its rebind
    // requests go through this binding rather than scheduling separately.
    setContainedBinding(this.includeActionMsg);
    this.includeAssociation = includeAssociation;
    setContainedBinding(this.includeAssociation);
    this.includeAction = includeAction;
    setContainedBinding(this.includeAction);
    this.includePrice = includePrice;
    setContainedBinding(this.includePrice);
    this.divider = divider;
    this.addressWidget = addressWidget;
    this.productList = productList;
  }

  /**
   * The subclass stores the value, sets its dirty bit and requests a rebind.
   */
  public abstract void setOrderDetail(@Nullable GroupPurchaseOrderDetailVo orderDetail);
}
