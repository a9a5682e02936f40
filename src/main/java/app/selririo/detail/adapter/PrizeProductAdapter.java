/*
 * Binds prize product beans into a load-more list, pushing one bean into each row's data binding.
 * It adds no click handling, and the empty, retry-footer and header slots draw nothing.
 */
package app.selririo.detail.adapter;

import androidx.annotation.LayoutRes;

import com.hikvision.security.support.b2b.progresstask.bean.PrizeProductBean;

import app.ui.binding.PrizeProductBaseBinding;
import app.ui.loadmore.adapter.BaseLoadMoreAdapter;
import app.ui.loadmore.adapter.BindingViewHolder;

public class PrizeProductAdapter extends BaseLoadMoreAdapter<PrizeProductBean.DataBean> {
  public PrizeProductAdapter(@LayoutRes int layoutResId) {
    super(layoutResId);
  }

  @Override
  public void bindItem(BindingViewHolder viewHolder, int position) {
    PrizeProductBaseBinding binding = (PrizeProductBaseBinding) viewHolder.binding;
    // Running the pending bindings right away keeps a recycled row from briefly showing its
    // previous bean.
    binding.setVariable(37, items.get(position));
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
