/*
 * Binds lucky-wheel entries to rows through data binding, one entry per adapter position with no
 * header offset. Row taps go to a single OnItemClickListener together with the tapped position.
 * When the empty-state view is an ErrorImageTextBinding, it gets a fixed message.
 */
package app.apply.image;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import app.databinding.layout.ErrorImageTextBinding;
import app.recycler.listener.OnItemClickListener;
import app.ui.binding.AbstractLuckWheelBinding;
import app.ui.loadmore.adapter.BaseLoadMoreAdapter;
import app.ui.loadmore.adapter.BindingViewHolder;

import com.hikvision.security.support.b2b.bean.LuckWheelBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LuckWheelAdapter extends BaseLoadMoreAdapter<LuckWheelBean.DataBean> implements View.OnClickListener{
    public OnItemClickListener listener;
    public LuckWheelAdapter(@LayoutRes int layout) {
        super(layout);
    }

    @Override
    public void bindHeader(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        AbstractLuckWheelBinding binding = (AbstractLuckWheelBinding)holder.binding;
        binding.setVariable(61,items.get(position));
        binding.executePendingBindings();
        // The position is stored on the row and rewritten on every bind, because this adapter is
        // the one listener for all rows and reads the index back from the tag.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void bindRetryFooter(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindEmpty(BindingViewHolder holder, int position) {
        ViewDataBinding binding = holder.binding;
        // The check skips the text when the empty view was inflated from another layout.
        if(binding instanceof ErrorImageTextBinding) {
            ((ErrorImageTextBinding) binding).textView
                .setText("亲，暂时没有任何抽奖活动哦～");
        }

    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (null != listener) {
            listener.onItemClick(v, (int) v.getTag());
        }
        // The click is tracked whether or not a listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
