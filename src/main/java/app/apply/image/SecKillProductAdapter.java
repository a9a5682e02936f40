/*
 * Binds flash-sale products to rows and hides the divider under the last one.
 */
package app.apply.image;

import android.view.View;

import androidx.annotation.LayoutRes;

import app.ui.binding.SecKillProductBaseBinding;
import app.ui.loadmore.adapter.BaseLoadMoreAdapter;
import app.ui.loadmore.adapter.BindingViewHolder;

import com.hikvision.security.support.b2b.bean.SecKillDetailBean;

public class SecKillProductAdapter extends BaseLoadMoreAdapter<SecKillDetailBean.DataBean.ProductsBean> {
    public SecKillProductAdapter(@LayoutRes int layout) {
        super(layout);
    }



    @Override
    public void bindHeader(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        SecKillProductBaseBinding binding = (SecKillProductBaseBinding)holder.binding;
        binding.setVariable(34,items.get(position));
        binding.executePendingBindings();

        // With 4 items, position 3 is last and its divider is hidden. The else branch restores the
        // divider when a recycled last row is reused at another position.
        if (holder.getPosition() == (items.size() - 1)) {
            // INVISIBLE keeps the divider's space, so the last row's height matches the others.
            binding.divider.setVisibility(View.INVISIBLE);
        } else {
            binding.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindRetryFooter(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindEmpty(BindingViewHolder holder, int position) {

    }
}
