/*
 * Binds service branch entries, showing each branch's name and address. The phone icon and the
 * whole row are both tagged with the row position and share this adapter as their click handler.
 * onClick therefore reports the same position for either view, and the listener tells them apart
 * by the view it receives.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import app.ui.recycler.ViewHolder;
import app.recycler.adapter.BaseRecyclerAdapter;
import app.recycler.listener.OnItemClickListener;

import com.hikvision.aop.R;
import com.hikvision.security.support.bean.MaintenancePointBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ServiceBranchAdapter extends BaseRecyclerAdapter<MaintenancePointBean.DataBean.TServiceBranchBean> implements View.OnClickListener {

    public OnItemClickListener itemClickListener;

    public ServiceBranchAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId, context);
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
    public void convert(ViewHolder holder, MaintenancePointBean.DataBean.TServiceBranchBean dataBean) {
        ImageView dialPhone = holder.getView(R.id.ivRepairPhone);
        holder.setText(R.id.tvServicePlace, dataBean.getName());
        holder.setText(R.id.tvServiceAddress, dataBean.getAddr());
        // The position is stored as a tag because one shared handler serves every row; onClick
        // casts it back to int.
        dialPhone.setTag(holder.getPosition());
        dialPhone.setOnClickListener(this);
        holder.itemView.setTag(holder.getPosition());
        holder.itemView.setOnClickListener(this);
    }

}
