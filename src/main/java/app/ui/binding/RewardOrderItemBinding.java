/*
 * Abstract binding that holds a bindable reward order item in a public field; subclasses fill it
 * from a setter and read it while rebinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.progresstask.bean.RewardTaskDetailBean;

public abstract class RewardOrderItemBinding extends ViewDataBinding {
    @Bindable
    public RewardTaskDetailBean.DataBean.OrdersBean.ListBean orderItem;

    public RewardOrderItemBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }
}
