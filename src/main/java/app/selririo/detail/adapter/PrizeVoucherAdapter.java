/*
 * Binds prize voucher beans into a load-more list, one bean per row through data binding. It adds
 * no click handling, and the empty, retry-footer and header slots stay blank.
 */
package app.selririo.detail.adapter;

import androidx.annotation.LayoutRes;

import com.hikvision.security.support.b2b.progresstask.bean.PrizeVoucherBean;

import app.ui.binding.PrizeVoucherBinding;
import app.ui.loadmore.adapter.BaseLoadMoreAdapter;
import app.ui.loadmore.adapter.BindingViewHolder;

public class PrizeVoucherAdapter extends BaseLoadMoreAdapter<PrizeVoucherBean.DataBean> {

  public PrizeVoucherAdapter(@LayoutRes int layoutResId) {
    super(layoutResId);
  }

  @Override
  public void bindItem(BindingViewHolder viewHolder, int position) {
    PrizeVoucherBinding binding = (PrizeVoucherBinding) viewHolder.binding;
    // The binding is flushed at once so a recycled row shows the new voucher immediately.
    binding.setVariable(51, items.get(position));
    binding.executePendingBindings();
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
}
