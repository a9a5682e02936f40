/*
 * Declares the three views and the bindable row item that SearchItemBindingImpl passes up from its
 * constructor; the subclass keeps its other row views in its own fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsabex.base.ui.widget.MoneyTextView;
import com.hikvision.security.support.b2b.bean.SearchProductBean;

public abstract class SearchItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MoneyTextView priceView;

  /**
   * Assigned by the subclass's setItem, which also registers the item for property changes.
   */
  @Bindable
  public SearchProductBean.DataBean.RowsBean mItem;

  public SearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, FrameLayout container, MoneyTextView priceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.container = container;
    this.priceView = priceView;
  }
}
