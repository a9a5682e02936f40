/*
 * Lists district entries with a name and, depending on type, a branch count line; getView reuses
 * rows through a two-view holder and delegates the text to bindChannelDist.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hikvision.aop.R;
import com.hikvision.security.support.bean.ChannelDist;

import java.util.ArrayList;

public class ChannelDistAdapter extends BaseListAdapter<ChannelDist> {

    public int type;

    public ChannelDistAdapter(Context context, int type, ArrayList<ChannelDist> items) {
        // Layout id 0 is passed because getView inflates list_item_channel_district itself.
        super(context, 0, items);
        this.type = type;
    }

    public final void bindChannelDist(ChannelDistViewHolder holder, ChannelDist item){
        holder.titleView.setText(item.getProvName());
        // Type 3 and type 1 format the same branch number into different string resources, and
        // every other type hides the count. Visibility is set on each bind so a reused row never
        // keeps the previous state.
        if(type == 3) {
            holder.countView.setVisibility(View.VISIBLE);
            holder.countView.setText(context.getString(R.string.channel_district_count, item.getBranchNum()));
        }else if(type == 1){
            holder.countView.setVisibility(View.VISIBLE);
            holder.countView.setText(context.getString(R.string.authorize_district_count, item.getBranchNum()));
        }else{
            holder.countView.setVisibility(View.GONE);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelDist item = getItem(position);
        ChannelDistViewHolder viewHolder;

        // Rows are inflated once and their holder is stored as the tag; later calls read it back
        // instead of looking up views again.
        if (convertView == null) {
            viewHolder = new ChannelDistViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_channel_district, null);
            viewHolder.titleView = convertView.findViewById(R.id.tv_channel_name);
            viewHolder.countView = convertView.findViewById(R.id.count);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChannelDistViewHolder) convertView.getTag();
        }
        bindChannelDist(viewHolder, item);

        return convertView;
    }

    static class ChannelDistViewHolder {
        TextView titleView;
        TextView countView;
    }
}
