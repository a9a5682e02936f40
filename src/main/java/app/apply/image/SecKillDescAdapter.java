/*
 * Binds each product of a flash-sale description to a row through data binding at its own
 * position. The header, retry footer and empty hooks do nothing, and the item count is the
 * superclass's unchanged.
 */
package app.apply.image;

import androidx.annotation.LayoutRes;

import app.ui.binding.SecKillProductBinding;
import app.ui.loadmore.adapter.BaseLoadMoreAdapter;
import app.ui.loadmore.adapter.BindingViewHolder;

import com.hikvision.security.support.b2b.bean.SecKillDescBean;

/**
 * 秒杀详情描述
 *
 */
public class SecKillDescAdapter extends BaseLoadMoreAdapter<SecKillDescBean.DataBean.ProductsBean> {
    public SecKillDescAdapter(@LayoutRes int layout) {
        super(layout);
    }

    @Override
    public void bindHeader(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        SecKillProductBinding binding = (SecKillProductBinding)holder.binding;
        // There is no header offset: the adapter position is used directly as the list index.
        binding.setVariable(86,items.get(position));
        binding.executePendingBindings();
    }

    @Override
    public void bindRetryFooter(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindEmpty(BindingViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
