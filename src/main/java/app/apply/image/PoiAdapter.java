/*
 * Lists map search results by name and forwards taps on the address text to a single
 * OnItemClickListener with the row's position.
 */
package app.apply.image;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import app.ui.recycler.ViewHolder;
import app.recycler.adapter.BaseRecyclerAdapter;
import app.recycler.listener.OnItemClickListener;

import com.baidu.mapapi.search.core.PoiInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.hikvision.security.support.R;

public class PoiAdapter extends BaseRecyclerAdapter<PoiInfo> implements View.OnClickListener{
    public OnItemClickListener listener;
    public PoiAdapter(@LayoutRes int layout, Context context) {
        super(layout, context);
    }



    @Override
    public void bindItem(ViewHolder holder, PoiInfo item) {
        TextView textView = holder.getView(R.id.tv_address);
        textView.setText(item.name);
        // The holder's position is stored on each bind so the shared click handler can read which
        // row was tapped, even after the row is recycled.
        textView.setTag(holder.getPosition());
        textView.setOnClickListener(this);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Without a listener the tap is only tracked.
        if (null != listener) {
            listener.onItemClick(v, (int) v.getTag());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
