/*
 * Renders purchase channel rows showing a channel's name, phone and address. getView inflates
 * purchase_channel_item only when no row can be recycled and caches its three text views in a
 * ViewHolder stored as the view's tag. bindView then writes the item's fields into them on every
 * call.
 */
package com.hikvision.security.support.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.Channel;

import java.util.ArrayList;

/**
 * Ezviz shop list adapter
 * 
 * @description Ezviz shop list adapter list view converter
 */
public class ChannelListAdapter extends Adapter<Channel> {

    /**
     * create a new instance of {@link ChannelListAdapter}.
     * @param ctx context
     * @param channels data to show
     */
    public ChannelListAdapter(Context ctx, ArrayList<Channel> channels) {
        // Layout id 0 is passed because the layout is inflated by resource in getView rather than
        // through mLayoutResId.
        super(ctx, 0, channels);
    }

    /**
     * override get view
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItem reads the backing list directly, so position must lie within the list.
        Channel channel = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.purchase_channel_item, null);
            holder.nameTv = (TextView) convertView.findViewById(R.id.tv_channel_name);
            holder.telTv = (TextView) convertView.findViewById(R.id.tv_channel_tel);
            holder.addrTv = (TextView) convertView.findViewById(R.id.tv_channel_addr);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding runs on both new and recycled rows, so all three fields are overwritten and no
        // text from a previous item remains.
        bindView(holder, channel);

        return convertView;
    }

    private void bindView(ViewHolder holder, Channel channel) {
        holder.nameTv.setText(channel.getName());
        holder.telTv.setText(channel.getTel());
        holder.addrTv.setText(channel.getAddr());
    }

    static class ViewHolder {
        TextView nameTv;
        TextView telTv;
        TextView addrTv;
    }
}
