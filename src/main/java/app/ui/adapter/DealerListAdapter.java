/*
 * Binds dealer rows with company name, address, distance in kilometres, category icons chosen from
 * the dealer type string, and navigation and phone controls. The navigation icon, the row
 * container and, when a phone number exists, the phone icon all carry the row position and report
 * to one listener. That listener receives the clicked view and can tell the controls apart by it.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;

import app.ui.recycler.ViewHolder;
import app.recycler.adapter.BaseRecyclerAdapter;
import app.recycler.listener.OnItemClickListener;
import com.hikvision.aop.R;
import com.hikvision.security.support.bean.DeaLerListBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DealerListAdapter extends BaseRecyclerAdapter<DeaLerListBean.DataBean> implements View.OnClickListener {

    public OnItemClickListener listener;

    public DealerListAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId, context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(v, (Integer) v.getTag());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void convert(ViewHolder holder, DeaLerListBean.DataBean item) {
        holder.setText(R.id.tv_address_title, item.getCompanyName());
        holder.setText(R.id.tv_address_detail, item.getAddress());
        holder.setText(R.id.tv_distance, item.getDistance() + "公里");

        ImageView navView = (ImageView) holder.getView(R.id.iv_nav);
        ImageView phoneView = (ImageView) holder.getView(R.id.iv_phone);
        View phoneLine = (View) holder.getView(R.id.phone_line);
        RelativeLayout adapterLayout = (RelativeLayout) holder.getView(R.id.rl_adapter);

        // The type string is searched for substrings: one containing "10" (which includes any
        // containing "100") shows the light icon, and one containing "20" shows both the
        // smart-lock and gateway icons. For example, "10,20" shows all three and "30" none; a null
        // type hides all three.
        String dealerType = item.getDealerType();
        if(dealerType == null){
            holder.getView(R.id.light_icon).setVisibility(View.GONE);
            holder.getView(R.id.smartlock_icon).setVisibility(View.GONE);
            holder.getView(R.id.gateway_icon).setVisibility(View.GONE);
        }else{
            if(dealerType.contains("10") || dealerType.contains("100")) {
                holder.getView(R.id.light_icon).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.light_icon).setVisibility(View.GONE);
            }
            if(dealerType.contains("20")) {
                holder.getView(R.id.smartlock_icon).setVisibility(View.VISIBLE);
                holder.getView(R.id.gateway_icon).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.smartlock_icon).setVisibility(View.GONE);
                holder.getView(R.id.gateway_icon).setVisibility(View.GONE);
            }
        }

        navView.setTag(holder.getPosition());
        navView.setOnClickListener(this);
        adapterLayout.setTag(holder.getPosition());
        adapterLayout.setOnClickListener(this);
        // A null or empty phone hides the phone icon and its divider; otherwise both are shown and
        // the icon gets the position tag and listener. Visibility is set in both branches so
        // reused rows are reset.
        if (item.getPhone() == null || item.getPhone().length() == 0) {
            phoneView.setVisibility(View.GONE);
            phoneLine.setVisibility(View.GONE);
        } else {
            phoneView.setVisibility(View.VISIBLE);
            phoneLine.setVisibility(View.VISIBLE);
            phoneView.setTag(holder.getPosition());
            phoneView.setOnClickListener(this);
        }
    }
}
