/*
 * Binds exchange-record rows in a load-more RecyclerView list, each row getting its record through
 * data binding plus a nested grid of gifts built from the record's product order lines. Taps on
 * the row, the date text, the price text or any grid cell all reach one OnItemClickListener with
 * the row position. Row, date and price taps go through onClick, which reads the position tag;
 * grid taps go through ListItemClickListener. An empty list shows a fixed no-records message.
 */
package integral.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.integralmall.bean.ExchangeRecordListBean;
import com.hikvision.security.support.b2b.integralmall.bean.GiftEntityBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.databinding.layout.ErrorImageTextBinding;
import app.ui.loadmore.adapter.BaseLoadMoreAdapter;
import app.ui.loadmore.adapter.BindingViewHolder;
import app.recycler.listener.OnItemClickListener;
import app.apply.image.BindingListAdapter;
import app.ui.binding.ExchangeRecordAbstractBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换记录-适配器
 **/

public class ExchangeRecordAdapter extends BaseLoadMoreAdapter<ExchangeRecordListBean.DataBean.RowsBean> implements View.OnClickListener {

    /**
     * Optional; when null, clicks still reach the analytics helper but go nowhere else.
     */
    public OnItemClickListener itemClickListener9;
    public Context context;

    public ExchangeRecordAdapter(@LayoutRes int lyId, Context context) {
        super(lyId);
        this.context = context;
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener9;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener9) {
        this.itemClickListener9 = itemClickListener9;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {

        if (itemClickListener9 != null) {
            // Only the row, date and price views are registered here, and bindItem tags each with
            // its position, so the tag is always an Integer row index.
            itemClickListener9.onItemClick(view, (Integer) view.getTag());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {


        ExchangeRecordAbstractBinding binding = (ExchangeRecordAbstractBinding) holder.binding;
        // Hands the record to the row's binding; executePendingBindings below applies it at once,
        // so a recycled row does not show the previous record.
        binding.setVariable(28, items.get(position));
        // A new listener per bind captures this row's position, because the grid reports only a
        // cell index, not the record's index.
        binding.itemGrid.setOnItemClickListener(new ListItemClickListener(this, position));

        binding.dateText.setTag(position);
        binding.dateText.setOnClickListener(this);

        binding.priceText.setTag(position);
        binding.priceText.setOnClickListener(this);


        binding.executePendingBindings();

        // A fresh grid adapter is made on every bind, so a recycled row never keeps the previous
        // record's gifts.
        BindingListAdapter bindingListAdapter = new BindingListAdapter<GiftEntityBean>(context, R.layout.item_for_gridview_integral_record, 38);
        binding.itemGrid.setAdapter(bindingListAdapter);


        List<GiftEntityBean> giftBeans = new ArrayList<>();

        // Copies each product order line into a GiftEntityBean with name, image URL, count and
        // points; an order with no lines leaves the grid empty.
        for (int i = 0; i < items.get(position).getProductOrderInfo().size(); i++) {
            GiftEntityBean giftBean = new GiftEntityBean();
            giftBean.setName(items.get(position).getProductOrderInfo().get(i).getName());
            giftBean.setImgUrl(items.get(position).getProductOrderInfo().get(i).getPicUrl());
            giftBean.setNum(items.get(position).getProductOrderInfo().get(i).getCount());
            giftBean.setIntegral(items.get(position).getProductOrderInfo().get(i).getIntegralNum());
            giftBeans.add(giftBean);

        }

        bindingListAdapter.setItems(giftBeans, -1);

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);

    }

    @Override
    public void bindEmpty(BindingViewHolder holder, int position) {
        // Only the error layout binding has a text view to fill; any other empty layout is left as
        // it is.
        if (holder.binding instanceof ErrorImageTextBinding) {
            ((ErrorImageTextBinding) holder.binding).textView.setText("亲，暂时没有相关兑换单哦～");
        }

    }

    @Override
    public void bindHeader(BindingViewHolder holder, int position) {

    }

    @Override
    public void bindRetryFooter(BindingViewHolder holder, int position) {

    }
}
