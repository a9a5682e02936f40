/*
 * Binds province entries as rows, each with a name and a selection icon. The selected look (icon
 * shown, red text) follows only the bean's isSelect flag, which this adapter never changes. Each
 * row is tagged with its position and uses this adapter as its click handler. onClick forwards
 * that position to the item listener and then records the click for analytics.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import app.ui.recycler.ViewHolder;
import app.recycler.adapter.BaseRecyclerAdapter;
import app.recycler.listener.OnItemClickListener;

import com.hikvision.aop.R;
import com.hikvision.security.support.bean.MaintenancePointBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ProvinceAdapter extends BaseRecyclerAdapter<MaintenancePointBean.DataBean> implements View.OnClickListener {

    public OnItemClickListener itemClickListener;
    public Context context;

    public ProvinceAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId, context);
        this.context = context;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void convert(ViewHolder holder, MaintenancePointBean.DataBean dataBean) {
        TextView titleView = holder.getView(R.id.dtb_title);
        ImageView selectedIcon = holder.getView(R.id.dtb_icon);
        titleView.setText(dataBean.getProvinceName());
        // Visibility and color are set in both branches because recycled rows keep the last item's
        // state.
        if (dataBean.isSelect()) {
            selectedIcon.setVisibility(View.VISIBLE);
            titleView.setTextColor(ContextCompat.getColor(context, R.color.red_f02c38));
        } else {
            selectedIcon.setVisibility(View.GONE);
            titleView.setTextColor(ContextCompat.getColor(context, R.color.text_dark1));
        }
        // onClick reads this tag back and casts it to int.
        holder.itemView.setTag(holder.getPosition());
        holder.itemView.setOnClickListener(this);
    }

}
