/*
 * Holds final references to the views of one order row: order number, status, price, time, item
 * count, a grid of items, an action area and a divider. The bindable data field carries the order
 * shown, but this class declares no setter and no binding logic, so writing the field alone
 * updates no view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.MineOrderBean;

public abstract class MineOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderNoView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final GridView itemGrid;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final View dividerView;

  @Bindable
  public MineOrderBean.DataBean data;

  /**
   * Stores each view argument in its field after the base constructor has run.
   */
  public MineOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderNoView, TextView statusView, TextView priceView, GridView itemGrid,
      RelativeLayout actionLayout, TextView timeView, TextView countView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderNoView = orderNoView;
    this.statusView = statusView;
    this.priceView = priceView;
    this.itemGrid = itemGrid;
    this.actionLayout = actionLayout;
    this.timeView = timeView;
    this.countView = countView;
    this.dividerView = dividerView;
  }
}
