/*
 * Adapter for AddressBean rows on top of BaseLoadMoreAdapter. It puts a fixed message into the
 * empty-state view, and it binds each item through AddressItemBinding before overwriting the row's
 * address text by hand. Row clicks go with their position to an optional OnItemClickListener.
 * Header and retry-footer rows get no binding here.
 */
package com.dalsabex.address.adapter.address;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.LayoutRes;

import app.address.databinding.generated.AddressItemBinding;
import app.ui.databinding2.BindingIds;
import app.address.databinding.BindingConstants;
import app.databinding.layout.ErrorImageTextBinding;
import app.recycler.listener.OnItemClickListener;
import app.ui.loadmore.adapter.BaseLoadMoreAdapter;
import app.ui.loadmore.adapter.BindingViewHolder;
import service.locator.ServiceLocator;

import com.dalsabex.address.bean.AddressBean;
import com.dalsabex.base.ui.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @Title: AddressAdapter
 */
public class AddressAdapter extends BaseLoadMoreAdapter<AddressBean> implements View.OnClickListener {
    /**
     * Set through setListener; it may stay null, in which case clicks are only tracked.
     */
    public OnItemClickListener listener;
    public AddressAdapter(@LayoutRes int layoutId) {
        super(layoutId);
    }

    @Override
    public void bindHeader(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindEmpty(BindingViewHolder holder, int position) {
        // The empty row may use another layout, so the text is set only when its binding has this
        // type.
        if (holder.binding instanceof ErrorImageTextBinding) {
            ((ErrorImageTextBinding) holder.binding).textView.setText("亲，暂时没有收货地址哦～");
        }
    }

    @Override
    public void bindRetryFooter(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        AddressItemBinding binding = (AddressItemBinding) holder.binding;
        // Pending bindings run now, so the addressText set by hand below is written after them
        // rather than before.
        binding.setVariable(BindingConstants.SELECT_ADDRESS, items.get(position));
        binding.executePendingBindings();
        if (items.get(position).isDefaultAddress()){
            // StringBuffer appends a null part as the text null.
            StringBuffer fullAddress = new StringBuffer()
                    .append(items.get(position).getProvinceName())
                    .append(items.get(position).getCityName())
                    .append(items.get(position).getDistrictName())
                    .append(items.get(position).getAddress());

            // The prefix is 6 characters, so span 0..6 colours exactly it red and span 6..length
            // colours the appended address gray; for a 10-character address the gray span is
            // 6..16.
            SpannableStringBuilder spannable = new SpannableStringBuilder("[默认地址]");
            ForegroundColorSpan colorSpan  = new ForegroundColorSpan(ServiceLocator.getColor(R.color.red_f02c38));
            spannable.setSpan(colorSpan,0,6,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannable.append(fullAddress.toString());
            spannable.setSpan(new ForegroundColorSpan(ServiceLocator.getColor(R.color.gray_666666)), 6, spannable.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            binding.addressText.setText(spannable);
        }else {
            StringBuffer fullAddress = new StringBuffer()
                    .append(items.get(position).getProvinceName())
                    .append(items.get(position).getCityName())
                    .append(items.get(position).getDistrictName())
                    .append(items.get(position).getAddress());
            // Non-default rows get plain text with no colour spans.
            binding.addressText.setText(fullAddress.toString());
        }
        // onClick casts this position tag back to Integer; it is set again on every bind because
        // rows are reused for other positions.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(v, (Integer) v.getTag());
        }
        // Analytics tracking runs whether or not a listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
