/*
 * Base binding for an order row with two bindable values, an order item bean and an order number;
 * the constructor only forwards its arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.MineOrderBean;

public abstract class MineOrderItemBinding extends ViewDataBinding {

    @Bindable
    public MineOrderBean.DataBean.OrderItemsBean mOrderItem;

    @Bindable
    public String mOrderNo;

    public MineOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
