/*
 * Binds each line item of an order's detail data to its row layout through data binding. The
 * caller supplies the row layout id, and the load-more base class holds the item list. Only item
 * rows receive data; the header, retry-footer and empty rows are left as inflated.
 */
package app.order.adapter;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.OrderDetailBean;

import app.ui.binding.OrderItemBaseBinding;
import app.ui.loadmore.adapter.BaseLoadMoreAdapter;
import app.ui.loadmore.adapter.BindingViewHolder;

/**
 * 订单详情中商品列表的适配器
 */
public class OrderItemAdapter extends BaseLoadMoreAdapter<OrderDetailBean.DataBean.OrderItemsBean> {

    public OrderItemAdapter(@LayoutRes int itemLayoutId) {
        super(itemLayoutId);
    }

    @Override
    public void bindItem(BindingViewHolder holder, int i) {
        ViewDataBinding binding = (OrderItemBaseBinding) holder.binding;
        //42为数据绑定的变量id
        binding.setVariable(42, items.get(i));
        // Flushes the binding right away so a recycled row shows this item before it is measured,
        // instead of one frame later with the previous item's data.
        binding.executePendingBindings();
    }

    @Override
    public void bindHeader(BindingViewHolder holder, int action) {

    }

    @Override
    public void bindRetryFooter(BindingViewHolder holder, int action) {

    }

    @Override
    public void bindEmpty(BindingViewHolder holder, int action) {

    }
}
