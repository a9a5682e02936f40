/*
 * Shows dealer type choices as chips in a RecyclerView and reports taps by position to an
 * OnItemClickListener. setTypes replaces the list and redraws, onBindViewHolder styles each chip
 * from its select flag, and onClick reads the position stored in the chip's tag. The adapter never
 * writes the select flags, so the highlight moves only after they are changed elsewhere and the
 * adapter is set or notified again.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.listener.OnItemClickListener;
import com.hikvision.aop.R;
import com.hikvision.security.support.bean.DeaLerTypeBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class DealerTypeAdapter extends RecyclerView.Adapter<DealerTypeAdapter.DealerTypeViewHolder> implements View.OnClickListener{
    public Context context;
    public List<DeaLerTypeBean> types;
    public OnItemClickListener listener;

    public DealerTypeAdapter(Context context){
        this.context = context;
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

    public void setTypes(List<DeaLerTypeBean> types) {
        this.types = types;
        this.notifyDataSetChanged();
    }

    @Override
    public DealerTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DealerTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_dealer_type, parent, false));
    }

    @Override
    public void onBindViewHolder(DealerTypeViewHolder holder, int position) {
        DealerTypeViewHolder.getTitleView(holder).setText(types.get(position).getName());
        // Selected chips use blue text and the dealer_type_select background, others gray text and
        // the unselect background. Both branches set color and background so a reused holder is
        // restyled.
        if (types.get(position).isSelect()) {
            DealerTypeViewHolder.getTitleView(holder).setTextColor(context.getResources().getColor(R.color.blue_0a30b9));
            DealerTypeViewHolder.getTitleView(holder).setBackgroundResource(R.drawable.dealer_type_select);
        } else {
            DealerTypeViewHolder.getTitleView(holder).setTextColor(context.getResources().getColor(R.color.gray_eaeaea));
            DealerTypeViewHolder.getTitleView(holder).setBackgroundResource(R.drawable.dealer_type_unselect);
        }
        // The tag is the bind-time position, which onClick passes to the listener.
        DealerTypeViewHolder.getTitleView(holder).setTag(position);
        DealerTypeViewHolder.getTitleView(holder).setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // A null list, as before setTypes is first called, shows zero items.
        return types == null ? 0 : types.size();
    }


    static class DealerTypeViewHolder extends RecyclerView.ViewHolder{
        private TextView titleView;
        public DealerTypeViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.textView);
        }

        /**
         * Static accessor for the private title view that takes the holder as its argument.
         */
        public static TextView getTitleView(DealerTypeViewHolder dealerTypeViewHolder){
            return dealerTypeViewHolder.titleView;
        }
    }
}
