/*
 * Base for an order detail binding that has no view fields of its own. It keeps the bindable order
 * and leaves setOrder to OrderDetailBindingImpl, which stores the order, marks it dirty and
 * schedules a rebind.
 */
package app.grouppurchase.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.grouppurchase.bean.GroupPurchaseOrderDetailVo;

public abstract class OrderDetailBinding2 extends ViewDataBinding {

    @Bindable
    public GroupPurchaseOrderDetailVo mOrder;

    public OrderDetailBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setOrder(@Nullable GroupPurchaseOrderDetailVo order);
}
