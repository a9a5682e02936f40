/*
 * Binds delivery beans into the rows of a load-more list and passes row clicks on to an optional
 * listener. bindItem puts the row's bean into the data binding, applies it at once, and stores the
 * adapter position as the row view's tag. onClick reads that tag back and hands it, with the
 * clicked view, to the listener. Header, retry-footer and empty rows get no extra binding here.
 */
package app.apply.image;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.hikvision.security.support.b2b.bean.LogisticsItemBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.loadmore.adapter.BaseLoadMoreAdapter;
import app.ui.loadmore.adapter.BindingViewHolder;
import app.recycler.listener.OnItemClickListener;
import app.ui.binding.DeliveryItemBinding;

public class LogisticsDeliveryAdapter extends BaseLoadMoreAdapter<LogisticsItemBean.DataBean.SapDeliveriesBean> implements View.OnClickListener {


    public LogisticsDeliveryAdapter(@LayoutRes int layoutRes) {
        super(layoutRes);
    }

    @Override
    public void bindHeader(BindingViewHolder holder, int position) {


    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        DeliveryItemBinding binding = (DeliveryItemBinding) holder.binding;
        // executePendingBindings applies the new bean right away instead of waiting for the next
        // frame, so the row shows its values before it is drawn.
        binding.setVariable(30, items.get(position));
        binding.executePendingBindings();
        // onClick unboxes this tag with an int cast, so it must stay an Integer.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void bindRetryFooter(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindEmpty(BindingViewHolder holder, int position) {

    }

    public OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, (int) view.getTag());
        }
        // The click is tracked for analytics even when no listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
