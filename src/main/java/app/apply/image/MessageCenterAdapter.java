/*
 * Binds message entries to rows through data binding at their own positions. Only each row's
 * container is clickable, and taps pass the view and position to a single OnItemClickListener.
 */
package app.apply.image;

import android.view.View;

import androidx.annotation.LayoutRes;

import app.recycler.listener.OnItemClickListener;
import app.ui.binding.AbstractMessageBinding;
import app.ui.loadmore.adapter.BaseLoadMoreAdapter;
import app.ui.loadmore.adapter.BindingViewHolder;

import com.hikvision.security.support.b2b.bean.MessageCenterBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MessageCenterAdapter extends BaseLoadMoreAdapter<MessageCenterBean.DataBean> implements View.OnClickListener{
    public OnItemClickListener listener;
    public MessageCenterAdapter(@LayoutRes int layout) {
        super(layout);
    }

    @Override
    public void bindHeader(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        AbstractMessageBinding binding = (AbstractMessageBinding)holder.binding;
        binding.setVariable(53,items.get(position));
        binding.executePendingBindings();
        // Tag and listener go on the container rather than the whole row, so taps outside it are
        // not forwarded. The tag is rewritten on each bind, so recycled rows report their current
        // position.
        binding.container.setTag(position);
        binding.container.setOnClickListener(this);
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
        // With no listener set, the tap is only tracked.
        if (null != listener) {
            listener.onItemClick(v, (int) v.getTag());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
