/*
 * Binds order entries to rows and nests a grid of each order's line items, capped at four, inside
 * the row. Five views per row share this adapter as their click handler, and each carries the row
 * position as its tag. The listener gets both the view and the position, so it can tell which part
 * was tapped.
 */
package app.apply.image;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import app.databinding.layout.ErrorImageTextBinding;
import app.recycler.listener.OnItemClickListener;
import app.ui.binding.MineOrderBinding;
import app.ui.loadmore.adapter.BaseLoadMoreAdapter;
import app.ui.loadmore.adapter.BindingViewHolder;

import com.hikvision.security.support.b2b.bean.MineOrderBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.hikvision.security.support.R;

public class MineOrderAdapter extends BaseLoadMoreAdapter<MineOrderBean.DataBean> implements View
    .OnClickListener{
    public OnItemClickListener listener;
    /**
     * Used to build the nested grid adapter in bindItem.
     */
    public Context context;

    public MineOrderAdapter(@LayoutRes int layout, Context context) {
        super(layout);
        this.context = context;
    }

    @Override
    public void bindHeader(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        MineOrderBinding binding = (MineOrderBinding)holder.binding;
        binding.setVariable(84,items.get(position));
        binding.executePendingBindings();
        // Tags are rewritten on every bind so a recycled row reports its current position.
        binding.dividerView.setTag(position);
        binding.dividerView.setOnClickListener(this);

        binding.orderNoView.setTag(position);
        binding.orderNoView.setOnClickListener(this);
        binding.statusView.setTag(position);
        binding.statusView.setOnClickListener(this);

        binding.priceView.setTag(position);
        binding.priceView.setOnClickListener(this);
        binding.timeView.setTag(position);
        binding.timeView.setOnClickListener(this);

        // A new grid adapter is created on every bind, so a recycled row never shows the previous
        // order's items.
        BindingListAdapter adapter = new BindingListAdapter<>(context,R.layout.item_for_gridview_on_order,42);
        binding.itemGrid.setAdapter(adapter);
        // The cap of 4 means an order with 6 items shows only the first 4 in the grid.
        adapter.setItems(items.get(position).getOrderItems(),4);
    }

    @Override
    public void bindRetryFooter(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindEmpty(BindingViewHolder holder, int position) {
        ViewDataBinding binding = holder.binding;
        // Only the error layout's text is set; other empty views are left as inflated.
        if(binding instanceof ErrorImageTextBinding){
            ((ErrorImageTextBinding)binding).textView.setText("亲，暂时没有相关订单哦～");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (null != listener) {
            listener.onItemClick(v, (int) v.getTag());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
