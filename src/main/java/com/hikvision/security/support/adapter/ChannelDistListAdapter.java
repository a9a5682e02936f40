/*
 * Renders channel distribution rows, each showing a province name and, depending on the query type
 * fixed at construction, a formatted count. getView reuses rows through a ViewHolder kept in the
 * view's tag and hands binding to bindView, which reads type to pick the count text.
 */
package com.hikvision.security.support.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.ChannelDist;

import java.util.ArrayList;

/**
 * list view conveter
 * 
 * @description channel dist list adapter
 */
public class ChannelDistListAdapter extends Adapter<ChannelDist> {
    /**
     * Query type chosen by the caller; only 1 and 3 show a count line.
     */
    private int type;

    /**
     * create a new instance of {@link ChannelDistListAdapter}.
     * @param context context
     * @param type query type
     * @param channels data to show
     */
    public ChannelDistListAdapter(Context context, int type,
                                  ArrayList<ChannelDist> channels) {
        // Layout id 0 is passed because getView inflates channel_dist_item itself instead of using
        // mLayoutResId.
        super(context, 0, channels);
        this.type = type;
    }

    /**
     * override get view
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelDist channelDist = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.channel_dist_item, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_province_name);
            holder.tvNum = (TextView) convertView.findViewById(R.id.tv_branch_num);
            // Storing the holder in the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindView(holder, channelDist);
        return convertView;
    }

    private void bindView(ViewHolder holder, ChannelDist channelDist) {
        holder.tvName.setText(channelDist.getProvName());
        // Visibility is set on every branch because a recycled row may arrive hidden from an
        // earlier bind. For example, type 3 with a branch count of 5 shows 5 in the branch format,
        // while type 2 hides the line.
        if (type == 3) {
            holder.tvNum.setVisibility(View.VISIBLE);
            holder.tvNum.setText(mContext.getString(R.string.branch_format_num,
                    channelDist.getBranchNum()));
        } else if (type == 1) {
            holder.tvNum.setVisibility(View.VISIBLE);
            holder.tvNum.setText(mContext.getString(R.string.ezviz_shop_format_num,
                    channelDist.getBranchNum()));
        }else {
            holder.tvNum.setVisibility(View.GONE);
        }
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvNum;
    }
}
