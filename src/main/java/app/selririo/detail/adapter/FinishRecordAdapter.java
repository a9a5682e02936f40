/*
 * Binds finished-record rows into a load-more list and forwards row taps. bindItem stores each
 * row's index in its view tag, and onClick reads that tag back to call the listener. The empty,
 * retry-footer and header slots draw nothing.
 */
package app.selririo.detail.adapter;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.hikvision.security.support.b2b.progresstask.bean.FinishRecordBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.binding.FinishRecordItemBindingBase;
import app.ui.loadmore.adapter.BaseLoadMoreAdapter;
import app.ui.loadmore.adapter.BindingViewHolder;

import app.recycler.listener.OnItemClickListener;

public class FinishRecordAdapter extends BaseLoadMoreAdapter<FinishRecordBean.DataBean.RowsBean> implements View.OnClickListener {

  public OnItemClickListener listener;

  public FinishRecordAdapter(@LayoutRes int layoutResId) {
    super(layoutResId);
  }


  @Override
  public void bindItem(BindingViewHolder viewHolder, int position) {
    FinishRecordItemBindingBase binding = (FinishRecordItemBindingBase) viewHolder.binding;
    // Pushes the row bean into the binding and runs the pending bindings now, so a recycled view
    // does not show the previous row's data until the next frame.
    binding.setVariable(62, items.get(position));
    binding.executePendingBindings();
    viewHolder.itemView.setTag(position);
    viewHolder.itemView.setOnClickListener(this);
  }

  @Override
  public void bindEmpty(BindingViewHolder viewHolder, int position) {

  }

  @Override
  public void bindRetryFooter(BindingViewHolder viewHolder, int position) {

  }

  @Override
  public void bindHeader(BindingViewHolder viewHolder, int position) {

  }


  public void setListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    if (listener != null) {
      // The tag must be the Integer set in bindItem. With no listener the tap is only tracked.
      listener.onItemClick(v, (int) v.getTag());
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
