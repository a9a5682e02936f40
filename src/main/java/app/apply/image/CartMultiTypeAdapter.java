/*
 * Binds a mixed cart list in which each item's runtime class decides how it is bound. Effective
 * entries get full data binding, click targets and a cash-rate label; invalid entries get data
 * binding only; InvalidateCartBean entries get a clickable label. The constructor maps view types
 * 1, 2 and 3 to layouts, and each item's type must match so the holder binding can be cast in
 * bindItem. All clicks go to one onClick, which reads the row position from the view tag and
 * passes it to the listener from setItemClickListener.
 */
package app.apply.image;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.ConcreteCartBean;
import com.hikvision.security.support.b2b.bean.InvalidateCartBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.databinding.layout.ErrorImageTextBinding;
import app.databinding.layout.LoadingBindingBase;
import app.ui.loadmore.adapter.BaseLoadMoreAdapter;
import app.ui.loadmore.adapter.BindingViewHolder;
import app.ui.loadmore.adapter.ItemTypeProvider;
import app.recycler.listener.OnItemClickListener;
import app.ui.binding.AbstractCartItemBinding;
import app.ui.binding.CartInvalidItemBaseBinding;
import app.ui.binding.SingleTextBindingBase;
import com.hikvision.security.support.R;

public class CartMultiTypeAdapter extends BaseLoadMoreAdapter<ItemTypeProvider> implements View.OnClickListener {

    public OnItemClickListener itemClickListener5;

    /**
     * The layouts are registered in the constructor so they are known before any view holder is
     * created.
     */
    public CartMultiTypeAdapter() {
        // item view type -> layout
        setItemLayout(1, R.layout.item_cart_effective);
        setItemLayout(2, R.layout.item_cart_invalid);
        setItemLayout(3, R.layout.item_cart_invalid_title);
    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        ItemTypeProvider typeBean = items.get(position);
        if (typeBean instanceof ConcreteCartBean.DataBean.EffectiveBean) {
            AbstractCartItemBinding binding = (AbstractCartItemBinding) holder.binding;
            binding.setVariable(57, items.get(position));
            binding.executePendingBindings();
            // Each clickable child gets the current position as its tag on every bind, since a
            // recycled holder would otherwise report an older row. The listener tells the children
            // apart by the view passed in.
            binding.checkIcon.setTag(position);
            binding.checkIcon.setOnClickListener(this);

            binding.minusButton.setTag(position);
            binding.minusButton.setOnClickListener(this);

            binding.plusButton.setTag(position);
            binding.plusButton.setOnClickListener(this);

            binding.quantityText.setTag(position);
            binding.quantityText.setOnClickListener(this);

            binding.rootLayout.setTag(position);
            binding.rootLayout.setOnClickListener(this);

            ConcreteCartBean.DataBean.EffectiveBean effectiveBean = (ConcreteCartBean.DataBean.EffectiveBean) items.get(position);
            // A null or empty cash rate hides the label. Otherwise the label shows the rate with a
            // percent sign, so "3.5" becomes "3.5%".
            if (TextUtils.isEmpty(effectiveBean.getCashRate())) {
                binding.divider.setVisibility(View.GONE);
            } else {
                binding.divider.setVisibility(View.VISIBLE);
                TextView divider = (TextView) binding.divider;
                divider.setText(effectiveBean.getCashRate() + "%");
            }

        } else if (typeBean instanceof ConcreteCartBean.DataBean.InvalidBean) {
            ViewDataBinding binding = (CartInvalidItemBaseBinding) holder.binding;
            binding.setVariable(72, items.get(position));
            binding.executePendingBindings();
        } else if (typeBean instanceof InvalidateCartBean) {
            // Only the label's tag and click handler are set here; this row type has no data
            // variable bound. Items matching none of the three classes are not bound at all.
            SingleTextBindingBase binding = (SingleTextBindingBase) holder.binding;
            binding.mLabelText.setTag(position);
            binding.mLabelText.setOnClickListener(this);
        }
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener4) {
        this.itemClickListener5 = onItemClickListener4;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every view using this listener must carry the Integer tag written in bindItem.
        int position = (int) v.getTag();
        if (itemClickListener5 != null) {
            itemClickListener5.onItemClick(v, position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void bindEmpty(BindingViewHolder holder, int position) {
        // Only loading and error bindings are refreshed; any other empty-row binding is left as it
        // is.
        ViewDataBinding binding = holder.binding;
        if (binding instanceof LoadingBindingBase) {
            ((LoadingBindingBase) binding).executePendingBindings();
        } else if (binding instanceof ErrorImageTextBinding) {
            ((ErrorImageTextBinding) binding).executePendingBindings();
        }
    }

    @Override
    public void bindRetryFooter(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindHeader(BindingViewHolder holder, int position) {

    }
}
