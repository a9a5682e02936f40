/*
 * Binds user coupons from the confirm-order data into a load-more list and reports a tap on a row
 * to the listener given through setItemClickListener. The row position travels through the item
 * view's tag: bindItem writes it, and onClick reads it back and passes it along with the clicked
 * view. Each click is sent to the analytics helper whether or not a listener is set.
 */
package app.apply.image;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.ConfirmOrderBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.loadmore.adapter.BaseLoadMoreAdapter;
import app.ui.loadmore.adapter.BindingViewHolder;
import app.recycler.listener.OnItemClickListener;
import app.ui.binding.CouponBinding;

public class CouponAdapter extends BaseLoadMoreAdapter<ConfirmOrderBean.DataBean.CouponUserVOsBean> implements View.OnClickListener {

    public OnItemClickListener itemClickListener2;

    public CouponAdapter(@LayoutRes int itemLayoutId) {
        super(itemLayoutId);
    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        ViewDataBinding binding = (CouponBinding) holder.binding;
        binding.setVariable(46, (Object) items.get(position));
        binding.executePendingBindings();
        // Written on every bind because holders are recycled and must report the position they
        // currently show.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener2) {
        this.itemClickListener2 = onItemClickListener2;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A null listener skips the callback; the tag cast expects the Integer written in
        // bindItem.
        if (itemClickListener2 != null) {
            itemClickListener2.onItemClick(v, (int) v.getTag());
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
