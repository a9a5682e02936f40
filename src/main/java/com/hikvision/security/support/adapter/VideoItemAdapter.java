/*
 * RecyclerView adapter showing one card per device channel setting, taken from a list it keeps by
 * reference, so the owner must change that list and notify the adapter itself. Each bind fills
 * labelled text fields. The type field picks either constant-bitrate and frame-rate labels or
 * variable-bitrate and scene labels. A delete button and a row click are wired to an optional
 * ItemListener, and both report the holder's layout position at click time.
 */
package com.hikvision.security.support.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.DeviceInfo;

import java.util.List;

public class VideoItemAdapter extends RecyclerView.Adapter<VideoItemAdapter.MyViewHolder> {

    private Context context;
    private List<DeviceInfo> mDeviceInfos;


    /**
     * Row clicks read this listener at bind time, so it has to be set before rows are bound, or
     * the rows rebound afterwards. Delete clicks check it at click time instead.
     */
    public void setmItemListener(ItemListener mItemListener) {
        this.mItemListener = mItemListener;
    }

    private ItemListener mItemListener;


    public VideoItemAdapter(Context context, List<DeviceInfo> mDeviceInfos) {
        this.context = context;
        this.mDeviceInfos = mDeviceInfos;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(
                context).inflate(R.layout.item_video, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // getType must not be null, since equals is called on it. "0" selects the constant-bitrate
        // and frame-rate labels; any other value, such as "1", selects the variable-bitrate and
        // scene labels.
        if (mDeviceInfos.get(position).getType().equals("0")) {
            holder.code_speed.setText("定码率 : " + mDeviceInfos.get(position).getCode_speed());
            holder.scene_channel.setText("帧率 : " + mDeviceInfos.get(position).getFrame_rate());
        } else {
            holder.code_speed.setText("变码率 : " + mDeviceInfos.get(position).getCode_speed());

            holder.scene_channel.setText("场景 : " + mDeviceInfos.get(position).getChannel_scence());
        }

        holder.tv_channel_num.setText("通道 : " + mDeviceInfos.get(position).getDevide_name());
        holder.channel_count.setText("通道数量 : " + mDeviceInfos.get(position).getChannel_count());
        holder.channel_fenbianlv.setText("分辨率 : " + mDeviceInfos.get(position).getChannel_density());
        holder.channel_code_way.setText("编码方式 : " + mDeviceInfos.get(position).getCode_way());
        holder.channel_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemListener != null) {
                    // The position is read at click time so that, after items are inserted or
                    // removed, the callback gets the row's current index rather than the one it
                    // was bound at.
                    int pos = holder.getLayoutPosition();
                    mItemListener.removeItem(pos);
                }
            }
        });
        // Row clicks are wired only if a listener is already set when this row is bound.
        if (mItemListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mItemListener.onItemClick(holder.itemView, pos);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mDeviceInfos.size();
    }

    /**
     * Looks up every field view once, when the holder is created, so each bind only sets text and
     * listeners.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_channel_num, channel_count, code_speed, channel_fenbianlv, channel_code_way, scene_channel;

        ImageButton channel_delete;

        public MyViewHolder(View view) {
            super(view);
            tv_channel_num = (TextView) view.findViewById(R.id.tv_channel_num);
            channel_delete = (ImageButton) view.findViewById(R.id.channel_delete);
            channel_count = (TextView) view.findViewById(R.id.channel_count);
            code_speed = (TextView) view.findViewById(R.id.code_speed);
            channel_fenbianlv = (TextView) view.findViewById(R.id.channel_fenbianlv);
            channel_code_way = (TextView) view.findViewById(R.id.channel_code_way);
            scene_channel = (TextView) view.findViewById(R.id.scene_channel);
        }
    }

    /**
     * removeItem receives only a position. The adapter never changes mDeviceInfos itself, so the
     * implementer must remove the entry and notify the adapter.
     */
    public interface ItemListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

        void removeItem(int position);
    }
}
