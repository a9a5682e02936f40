/*
 * Binds each exchangeable gift row: name, points, remaining time, chosen count, picture, a
 * selection check mark, and minus and plus buttons whose look follows the count against its
 * limits. The check mark and both buttons are tagged with the row position and share one click
 * handler that forwards to the item listener, which tells them apart by view. removeAllValid
 * clears the data rows, and removeAllInvalid clears the footer rows of invalid gifts.
 */
package integral.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.integralmall.bean.ExchangeListBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.recycler.ViewHolder;
import app.recycler.adapter.BaseRecyclerAdapter;
import app.recycler.listener.OnItemClickListener;
import app.image.GlideHelper;
import app.image.RequestBuilder;

/**
 * 积分兑换界面 item-有效
 **/

public class ValidGiftBinder extends BaseRecyclerAdapter<ExchangeListBean.DataBean.ValidBean> implements View.OnClickListener {

    /**
     * Optional; when null, taps on the check mark and buttons reach only the analytics helper.
     */
    public OnItemClickListener itemClickListener;


    public ValidGiftBinder(int itemLayoutId, Context mContext) {
        super(itemLayoutId, mContext);


    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void removeAllValid() {
        clearData();
    }

    /* 失效礼品显示在列表底部 */
    public void removeAllInvalid() {
        // Invalid gifts live in the footer layout, so clearing its views removes them; with no
        // footer nothing happens and no refresh is sent.
        if (footerLayout != null) {
            footerLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void bindItem(ViewHolder viewHolder, ExchangeListBean.DataBean.ValidBean validBean) {
        viewHolder.setText(R.id.tv_name, validBean.getName());
        viewHolder.setText(R.id.tv_pay_price, String.format("", validBean.getIntegralNum()));
        viewHolder.setText(R.id.tv_remain_time, validBean.getSurplusNum());
        viewHolder.setText(R.id.tv_exchange_count, String.valueOf(validBean.getCount()));
        ImageView imageView = (ImageView) viewHolder.getView(R.id.imageview);

        RequestBuilder<Drawable> requestBuilder = GlideHelper.with(context).load(validBean.getPicUrl());
        requestBuilder.error(R.drawable.product_seat);
        requestBuilder.into(imageView);

        // The check mark is set from isSelect on every bind, so a recycled row never keeps another
        // gift's state.
        ImageView imageView1 = (ImageView) viewHolder.getView(R.id.cb);
        if (validBean.isSelect()) {
            imageView1.setImageResource(R.drawable.img_check);
        } else {
            imageView1.setImageResource(R.drawable.img_uncheck);
        }
        TextView textView = (TextView) viewHolder.getView(R.id.tv_num_sub);
        TextView textView1 = (TextView) viewHolder.getView(R.id.tv_num_add);

        //图片选择按钮
        imageView1.setTag(viewHolder.getPosition());
        // All three controls carry the same row position, so the listener gets the row from the
        // tag and the control from the view.
        imageView1.setOnClickListener(this);

        //数量-
        textView.setTag(viewHolder.getPosition());
        textView.setOnClickListener(this);
        //数量+
        textView1.setTag(viewHolder.getPosition());
        textView1.setOnClickListener(this);

        //若当前礼品的选择数量大于其限制兑换数量,剪法有效
        if (validBean.getCount() > validBean.getTimes()) {
            // Minus gets the deep style and dark text only when count exceeds times, e.g. count 3
            // with times 2; count 2 with times 2 gets the pale style.
            textView.setBackgroundResource(R.drawable.shape_left_deep);
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_dark3));
        } else {
            //小于等于时
            textView.setBackgroundResource(R.drawable.shape_left_shallow);
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_dddddd));

        }

        //若当前礼品的选择数量大于等于其实际库存,加法无效
        if (validBean.getCount() >= validBean.getResidueNum()) {
            // Plus turns pale once count reaches residueNum, e.g. count 5 with residue 5, and
            // stays active at count 4. Only the look changes; taps are still delivered.
            textView1.setBackgroundResource(R.drawable.shape_right_shallow);
            textView1.setTextColor(ContextCompat.getColor(context, R.color.color_dddddd));

        } else {
            //小于时
            textView1.setBackgroundResource(R.drawable.shape_right_deep);
            textView1.setTextColor(ContextCompat.getColor(context, R.color.text_dark3));
        }

    }


}
