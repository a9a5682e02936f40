/*
 * Binds compare rows into a load-more list and turns a tap on a whole row into an
 * OnItemClickListener callback with that row's position. bindItem stores the position as the row
 * view's tag and registers the adapter itself as the click handler; onClick reads the tag back.
 * Without a listener, taps are only reported to the analytics helper.
 */
package app.apply.image;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.CompareBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.loadmore.adapter.BaseLoadMoreAdapter;
import app.ui.loadmore.adapter.BindingViewHolder;
import app.recycler.listener.OnItemClickListener;
import app.ui.binding.CompareItemBinding;

public class CompareAdapter extends BaseLoadMoreAdapter<CompareBean.DataBean.RowsBean> implements View.OnClickListener {

    public OnItemClickListener itemClickListener4;

    public CompareAdapter(@LayoutRes int itemLayoutId) {
        super(itemLayoutId);
    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        ViewDataBinding binding = (CompareItemBinding) holder.binding;
        binding.setVariable(68, (Object) items.get(position));
        binding.executePendingBindings();
        // The tag is rewritten on each bind so a recycled row reports its current position, not
        // the one it first showed.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener4) {
        this.itemClickListener4 = onItemClickListener4;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (itemClickListener4 != null) {
            // The cast expects the Integer tag set in bindItem.
            itemClickListener4.onItemClick(v, (int) v.getTag());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void bindEmpty(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindRetryFooter(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindHeader(BindingViewHolder holder, int position) {

    }
}
