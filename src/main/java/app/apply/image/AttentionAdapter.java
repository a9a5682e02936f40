/*
 * Binds each attention entry of a SecKillDescBean activity into a load-more list row through data
 * binding. The empty, retry-footer and header hooks are left empty, so those rows get no extra
 * setup here.
 */
package app.apply.image;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.SecKillDescBean;

import app.ui.loadmore.adapter.BaseLoadMoreAdapter;
import app.ui.loadmore.adapter.BindingViewHolder;
import app.ui.binding.SecKillDescBaseBinding;

public class AttentionAdapter extends BaseLoadMoreAdapter<SecKillDescBean.DataBean.ActivityInfoBean.AttentionBean> {

    public AttentionAdapter(@LayoutRes int itemLayoutId) {
        super(itemLayoutId);
    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        ViewDataBinding binding = (SecKillDescBaseBinding) holder.binding;
        // Puts the row's bean into binding variable 49, then executes pending bindings at once so
        // a recycled row shows the new data straight away.
        binding.setVariable(49, items.get(position));
        binding.executePendingBindings();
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
