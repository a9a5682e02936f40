/*
 * Adapter for CommonAddressBean rows. Each row is bound through CommonAddressItemBinding, and its
 * root, edit button, phone text and location icon all send clicks to one OnItemClickListener with
 * the row position. The listener tells these targets apart by the view it receives. Header and
 * retry-footer rows are left unbound.
 */
package com.dalsabex.address.adapter.common;

import android.view.View;

import androidx.annotation.LayoutRes;

import app.address.databinding.BindingConstants;
import app.address.databinding.generated.CommonAddressItemBinding;
import app.databinding.layout.ErrorImageTextBinding;
import app.recycler.listener.OnItemClickListener;
import app.ui.loadmore.adapter.BaseLoadMoreAdapter;
import app.ui.loadmore.adapter.BindingViewHolder;

import com.dalsabex.address.bean.CommonAddressBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CommonAddressAdapter extends BaseLoadMoreAdapter<CommonAddressBean> implements View.OnClickListener {

    public OnItemClickListener listener;

    public CommonAddressAdapter(@LayoutRes int layoutId) {
        super(layoutId);
    }

    @Override
    public void bindHeader(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindEmpty(BindingViewHolder holder, int position) {
        // The empty row may use another layout, so the message is set only for this binding type.
        if (holder.binding instanceof ErrorImageTextBinding) {
            ((ErrorImageTextBinding) holder.binding).textView.setText("亲，暂时没有收货地址哦～");
        }
    }

    @Override
    public void bindRetryFooter(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        CommonAddressItemBinding binding = (CommonAddressItemBinding) holder.binding;
        binding.setVariable(BindingConstants.bean, items.get(position));
        // Runs the bind at once, so the row shows this position's bean before it is drawn.
        binding.executePendingBindings();
        // Each clickable view gets the position as its tag, because onClick reads the position
        // from the clicked view itself, not from the row.
        binding.getRoot().setTag(position);
        binding.getRoot().setOnClickListener(this);
        binding.editButton.setTag(position);
        binding.editButton.setOnClickListener(this);
        binding.phoneText.setTag(position);
        binding.phoneText.setOnClickListener(this);
        binding.locationIcon.setTag(position);
        binding.locationIcon.setOnClickListener(this);

        binding.editButton.setTag(position);
        binding.editButton.setOnClickListener(this);

    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Without a listener, the click is only tracked; a view reaching here without an Integer
        // tag would fail the cast.
        if (listener != null) {
            listener.onItemClick(v, (Integer) v.getTag());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
