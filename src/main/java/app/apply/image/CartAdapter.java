/*
 * Binds cart groups into a load-more list, where each row holds a nested grid of that group's
 * products, and sends clicks to one OnItemClickListener. bindItem tags the clickable views with
 * the row position so the shared onClick can report which row was hit. The empty-state row's
 * action button goes through CartBlockClickListener instead, which reaches the listener through
 * getLoadMoreListener and reports position 0. The listener is set once with setItemClickListener
 * and shared by all rows.
 */
package app.apply.image;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.CartBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.loadmore.adapter.BaseLoadMoreAdapter;
import app.ui.loadmore.adapter.BindingViewHolder;
import app.recycler.listener.OnItemClickListener;
import app.ui.binding.ButtonBarBinding;
import app.ui.binding.CartBinding;
import com.hikvision.security.support.R;

public class CartAdapter extends BaseLoadMoreAdapter<CartBean.DataBean> implements View.OnClickListener {

    public OnItemClickListener itemClickListener3;
    public Context context;

    public CartAdapter(@LayoutRes int itemLayoutId, Context context) {
        super(itemLayoutId);
        this.context = context;
    }

    /**
     * Static accessor used by CartBlockClickListener to reach the listener. It returns null until
     * setItemClickListener has run.
     */
    public static OnItemClickListener getLoadMoreListener(CartAdapter adapter) {
        return adapter.itemClickListener3;
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener3) {
        this.itemClickListener3 = onItemClickListener3;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The tag must hold the Integer set during bind; a view registered here without a tag
        // would fail on this unboxing.
        int position = (int) v.getTag();
        if (itemClickListener3 != null) {
            itemClickListener3.onItemClick(v, position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        CartBinding binding = (CartBinding) holder.binding;
        binding.setVariable(45, items.get(position));
        binding.executePendingBindings();

        // grid of the cart group's products
        BindingListAdapter adapter = new BindingListAdapter<>(context, R.layout.item_cart_product, 88);
        binding.gridView.setAdapter(adapter);
        // A new grid adapter is built on every bind, so a recycled row never keeps the previous
        // group's products. The second argument evaluates to 6.
        adapter.setItems(items.get(position).getItems(), 2 * 3);

        binding.emptyView.setTag(position);
        binding.emptyView.setOnClickListener(this);

        binding.titleText.setTag(position);
        binding.titleText.setOnClickListener(this);
    }

    @Override
    public void bindEmpty(BindingViewHolder holder, int position) {
        ViewDataBinding binding = holder.binding;
        if (binding instanceof ButtonBarBinding) {
            ButtonBarBinding binding1 = (ButtonBarBinding) binding;
            binding1.actionButton.setOnClickListener(new CartBlockClickListener(this));
        }
    }

    @Override
    public void bindRetryFooter(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindHeader(BindingViewHolder holder, int position) {

    }
}
