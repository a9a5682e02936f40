/*
 * RecyclerView adapter that shows a list of RegionBean.DataBean regions, one inflated
 * item_area_select row each. On bind, each row's name TextView gets its adapter position as its
 * tag and this adapter as its click listener. onClick reads that tag back and forwards (view,
 * position) to the OnItemClickListener, then reports the click to the analytics auto-track helper.
 * In selection mode the more icon is hidden and the select icon shows only for regions whose
 * isSelect is true.
 */
package app.address.select.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.listener.OnItemClickListener;

import com.dalsabex.address.R;
import com.dalsabex.address.bean.RegionBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class AreaListAdapter extends RecyclerView.Adapter<AreaListAdapter.AreaViewHolder> implements View.OnClickListener {

    public OnItemClickListener clickListener;
    public List<RegionBean.DataBean> areas;
    /**
     * When false, onBindViewHolder does not touch the more and select icons, so they keep whatever
     * visibility the layout gives them.
     */
    public boolean showSelection;


    public AreaListAdapter(boolean showSelection) {
        this.showSelection = showSelection;
    }


    public void setAreas(List<RegionBean.DataBean> areas) {
        // Keeps the caller's list by reference and redraws every row; later edits to that list
        // show only after another notify call.
        this.areas = areas;
        notifyDataSetChanged();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The Integer cast relies on the position tag set in onBindViewHolder. The analytics call
        // runs even when no listener is set.
        if (this.clickListener != null) this.clickListener.onItemClick(v, (Integer) v.getTag());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public AreaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area_select, parent, false);
        return new AreaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AreaViewHolder holder, int position) {
        AreaViewHolder.getAreaName(holder).setText(areas.get(position).getRegionName());
        // The tag is rewritten on every bind, so a recycled view reports the row it currently
        // shows.
        AreaViewHolder.getAreaName(holder).setTag(position);
        AreaViewHolder.getAreaName(holder).setOnClickListener(this);
        if (showSelection) {
            AreaViewHolder.getMoreIcon(holder).setVisibility(View.GONE);
            // Both branches set the select icon, so a recycled row never keeps a check mark from
            // the region it showed before.
            if (areas.get(position).isSelect())
                AreaViewHolder.getSelectIcon(holder).setVisibility(View.VISIBLE);
            else AreaViewHolder.getSelectIcon(holder).setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setAreas is called.
        return areas == null ? 0 : areas.size();
    }

    static class AreaViewHolder extends RecyclerView.ViewHolder {

        public TextView areaName;
        public ImageView moreIcon;
        public ImageView selectIcon;

        public AreaViewHolder(View itemView) {
            super(itemView);
            areaName = itemView.findViewById(R.id.tvArea);
            moreIcon = itemView.findViewById(R.id.imgMore);
            selectIcon = itemView.findViewById(R.id.imgSelect);
        }

        public static ImageView getSelectIcon(AreaViewHolder areaViewHolder) {
            return areaViewHolder.selectIcon;
        }

        public static TextView getAreaName(AreaViewHolder areaViewHolder) {
            return areaViewHolder.areaName;
        }

        public static ImageView getMoreIcon(AreaViewHolder areaViewHolder) {
            return areaViewHolder.moreIcon;
        }
    }
}
