/*
 * Binds authorization records into a recycler list: each row shows the system name, the grant time
 * formatted as yyyy-MM-dd HH:mm after a fixed label, and an icon only for the "SRO" system code.
 * Every row view is tagged with its adapter position and uses the adapter itself as click
 * listener. That lets onClick forward the position to whichever listener was registered through
 * setOnItemClickListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;

import app.ui.recycler.ViewHolder;
import app.recycler.adapter.BaseRecyclerAdapter;
import app.recycler.listener.OnItemClickListener;
import app.tools.CommentCountFormatter;
import com.hikvision.security.support.bean.AuthorizeListBean;
import com.mobile.auth.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AuthorizeListAdapter extends BaseRecyclerAdapter<AuthorizeListBean.DataBean> implements View.OnClickListener{

    public OnItemClickListener listener;

    public Context context;

    public AuthorizeListAdapter(int layoutResId, Context context) {
        super(layoutResId, context);
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, (Integer) view.getTag());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @Override
    public void convert(ViewHolder holder, AuthorizeListBean.DataBean item) {
        holder.setText(R.id.tv_name, item.getSystemName());
        holder.setText(R.id.tv_time,"授权时间：" + CommentCountFormatter.formatDate(item.getGrantTime(),"yyyy-MM-dd HH:mm"));
        // Only the "SRO" system code sets its icon; other codes clear the icon so a recycled view
        // does not keep a previous one.
        if ("SRO".equals(item.getSystemCode())) {
            holder.setImageDrawable(R.id.icon,context.getDrawable(R.drawable.sro));
        } else {
            holder.setImageDrawable(R.id.icon, null);
        }

        // Retagging on every bind keeps the position current when a row view is reused for another
        // item.
        holder.itemView.setTag(holder.getPosition());
        holder.itemView.setOnClickListener(this);
    }
}
