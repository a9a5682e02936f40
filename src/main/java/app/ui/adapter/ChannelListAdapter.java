/*
 * Shows channels as name, phone and address rows in a list, reusing inflated rows through a holder
 * stored as the view tag and filling them in bindChannel.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hikvision.aop.R;
import com.hikvision.security.support.bean.Channel;

import java.util.ArrayList;

public class ChannelListAdapter extends BaseListAdapter<Channel> {
    public ChannelListAdapter(Context context, ArrayList<Channel> items) {
        // Layout id 0 is passed because getView inflates list_item_channel itself.
        super(context, 0 , items);
    }

    /**
     * Every field is written on each bind, so a reused row shows only the current item's values.
     */
    public final void bindChannel(ChannelListViewHolder holder, Channel item) {
        holder.nameView.setText(item.getName());
        holder.telView.setText(item.getTel());
        holder.addrView.setText(item.getAddr());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Channel item = getItem(position);
        ChannelListViewHolder viewHolder;

        // findViewById runs only when a new row is inflated; reused rows take the cached holder
        // from the tag.
        if (convertView == null) {
            viewHolder = new ChannelListViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_channel, null);
            viewHolder.nameView = convertView.findViewById(R.id.tv_name);
            viewHolder.telView = convertView.findViewById(R.id.tv_phone);
            viewHolder.addrView = convertView.findViewById(R.id.tv_addr);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChannelListViewHolder) convertView.getTag();
        }
        bindChannel(viewHolder, item);

        return convertView;
    }

    static class ChannelListViewHolder {
        TextView nameView;
        TextView telView;
        TextView addrView;
    }
}
