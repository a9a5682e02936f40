/*
 * Binds product entries for a comparison list: the name, the joined subtitle and title, an icon, a
 * check mark and a price line. Each item container is tagged with its adapter position and uses
 * this adapter as its click handler. onClick turns a tap into an onItemClick call with that
 * position, then the analytics tracker records it. The check image only mirrors the bean's select
 * flag; this adapter never changes that flag, so the click handler must update the bean and
 * refresh.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hikvision.aop.R;
import com.hikvision.data.bean.product.ContrastProductBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import app.image.GlideHelper;
import app.image.RequestBuilder;
import app.ui.recycler.ViewHolder;
import app.recycler.adapter.BaseRecyclerAdapter;
import app.recycler.listener.OnItemClickListener;
import app.ui.layout.StringJoinKt;

public class ContrastProductAdapter extends BaseRecyclerAdapter<ContrastProductBean> implements View.OnClickListener {

    public Context context;
    public OnItemClickListener itemClickListener;
    /**
     * Uses two fixed decimal places with half-up rounding, so a price string of "12.345" shows as
     * 12.35 and "5" shows as 5.00.
     */
    public DecimalFormat priceFormat;

    public ContrastProductAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId, context);
        this.context = context;
        this.priceFormat = new DecimalFormat("0.00");
        priceFormat.setRoundingMode(RoundingMode.HALF_UP);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The cast expects the Integer position tag that convert puts on the item container.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void convert(ViewHolder holder, ContrastProductBean contrastProduct) {
        holder.setText(R.id.tvName, contrastProduct.getProName());
        holder.setText(R.id.tvTitle, StringJoinKt.concatTrimmed(contrastProduct.getProSubTitle(),
                contrastProduct.getProTitle()));
        ImageView checkView = holder.getView(R.id.ivCheck);
        ImageView icon = holder.getView(R.id.ivProductIcon);
        // With no icon URL the load is skipped and the placeholder is shown instead.
        if (null != contrastProduct.getProIcon()) {
            RequestBuilder<Drawable> request = GlideHelper.with(context).load(contrastProduct.getProIcon());
            // If the remote load fails, the placeholder drawable is shown instead.
            request.error(R.drawable.product_seat);
            request.into(icon);
        } else {
            icon.setImageResource(R.drawable.product_seat);
        }
        ConstraintLayout itemContainer = holder.getView(R.id.clProductContainer);
        itemContainer.setTag(holder.getPosition());
        itemContainer.setOnClickListener(this);
        if (contrastProduct.getSelect()) {
            checkView.setBackgroundResource(R.drawable.img_check);
        } else {
            checkView.setBackgroundResource(R.drawable.img_uncheck);
        }
        if (null != contrastProduct.getProPrice()) {
            // A price of exactly "0" is treated like a missing price and gets the fixed no-price
            // text. Any other value is parsed with Double.valueOf, so it must be numeric; it is
            // then rounded by priceFormat and placed into contrast_price_format.
            if ("0".equals(contrastProduct.getProPrice())) {
                holder.setText(R.id.tvPrice, "\u6682\u65e0\u4ef7\u683c");
            } else {
                holder.setText(R.id.tvPrice, String.format(context.getString(R.string.contrast_price_format), priceFormat.format(Double.valueOf(contrastProduct.getProPrice()))));
            }
        } else {
            holder.setText(R.id.tvPrice, "\u6682\u65e0\u4ef7\u683c");
        }
    }

}
