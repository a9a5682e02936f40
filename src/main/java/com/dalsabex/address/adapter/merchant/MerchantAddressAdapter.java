/*
 * Adapter for MerchantAddressBean rows on the load-more base adapter. It shows a fixed message in
 * the empty-state view, and it binds each item through MerchantAddressItemBinding before replacing
 * the address text with a composed string. Clicks on a row are reported with its position to an
 * optional OnItemClickListener. Header and retry-footer rows need no binding.
 */
package com.dalsabex.address.adapter.merchant;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.LayoutRes;

import app.address.databinding.generated.MerchantAddressItemBinding;
import app.ui.databinding2.BindingIds;
import app.address.databinding.BindingConstants;
import app.databinding.layout.ErrorImageTextBinding;
import app.recycler.listener.OnItemClickListener;
import app.ui.loadmore.adapter.BaseLoadMoreAdapter;
import app.ui.loadmore.adapter.BindingViewHolder;
import service.locator.ServiceLocator;

import com.dalsabex.address.bean.MerchantAddressBean;
import com.dalsabex.base.ui.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @Title: MerchantAddressAdapter
 */
public class MerchantAddressAdapter extends BaseLoadMoreAdapter<MerchantAddressBean> implements View.OnClickListener {
    /**
     * Assigned by setListener; while it is null, clicks only reach analytics tracking.
     */
    public OnItemClickListener listener;
    public MerchantAddressAdapter(@LayoutRes int layoutId) {
        super(layoutId);
    }

    @Override
    public void bindHeader(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindEmpty(BindingViewHolder holder, int position) {
        // Only an empty row bound with this layout type gets the message.
        if (holder.binding instanceof ErrorImageTextBinding) {
            ((ErrorImageTextBinding) holder.binding).textView.setText("亲，暂时没有收货地址哦～");
        }
    }

    @Override
    public void bindRetryFooter(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        MerchantAddressItemBinding binding = (MerchantAddressItemBinding) holder.binding;
        // Executing pending bindings first means the addressText set below is the last value
        // written.
        binding.setVariable(BindingConstants.SELECT_ADDRESS, items.get(position));
        binding.executePendingBindings();
        if (items.get(position).isDefaultAddress()){
            // Joins province, city, area and detail address with no separator; a null part becomes
            // the text null.
            StringBuffer fullAddress = new StringBuffer()
                    .append(items.get(position).getProvinces())
                    .append(items.get(position).getCity())
                    .append(items.get(position).getArea())
                    .append(items.get(position).getDetailAddress());

            // The bracketed prefix is 6 characters: span 0..6 makes it red, and span 6..length
            // makes the appended address gray, for example 6..18 for a 12-character address.
            SpannableStringBuilder spannable = new SpannableStringBuilder("[默认地址]");
            ForegroundColorSpan colorSpan  = new ForegroundColorSpan(ServiceLocator.getColor(R.color.red_f02c38));
            spannable.setSpan(colorSpan,0,6,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannable.append(fullAddress.toString());
            spannable.setSpan(new ForegroundColorSpan(ServiceLocator.getColor(R.color.gray_666666)), 6, spannable.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            binding.addressText.setText(spannable);
        }else {
            StringBuffer fullAddress = new StringBuffer()
                    .append(items.get(position).getProvinces())
                    .append(items.get(position).getCity())
                    .append(items.get(position).getArea())
                    .append(items.get(position).getDetailAddress());
            // Non-default rows get plain text with no colour spans.
            binding.addressText.setText(fullAddress.toString());
        }
        // The position tag is rewritten on each bind because recycled rows move between positions;
        // onClick reads it back as Integer.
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
        // Tracking is called after the listener, and also when there is no listener.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
