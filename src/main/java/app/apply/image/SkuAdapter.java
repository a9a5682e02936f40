/*
 * Binds SKU entries to rows through data binding at their own positions and forwards a tap on any
 * row to one OnItemClickListener with that row's position.
 */
package app.apply.image;

import android.view.View;

import androidx.annotation.LayoutRes;

import app.recycler.listener.OnItemClickListener;
import app.ui.binding.AbstractSkuBinding;
import app.ui.loadmore.adapter.BaseLoadMoreAdapter;
import app.ui.loadmore.adapter.BindingViewHolder;

import com.hikvision.security.support.b2b.bean.ProductDetail;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SkuAdapter extends BaseLoadMoreAdapter<ProductDetail.SkusBean> implements View.OnClickListener {
    public OnItemClickListener listener;
    public SkuAdapter(@LayoutRes int layout) {
        super(layout);
    }

    @Override
    public void bindHeader(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        AbstractSkuBinding binding = (AbstractSkuBinding)holder.binding;
        binding.setVariable(55,items.get(position));
        binding.executePendingBindings();
        // The tag is rewritten on each bind, so a recycled row reports its current position to the
        // shared handler.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void bindRetryFooter(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindEmpty(BindingViewHolder holder, int position) {

    }
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Without a listener the tap is only tracked; the cast reads the Integer tag set in
        // bindItem.
        if (null != listener) {
            listener.onItemClick(v, (int) v.getTag());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
