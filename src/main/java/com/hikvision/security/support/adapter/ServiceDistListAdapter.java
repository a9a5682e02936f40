/*
 * Lists ChannelDist entries, one row per province, with the province name and a formatted count of
 * service branches. getView reuses a two-field holder and delegates the filling to bindView. There
 * is no click handling or selection.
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

public class ServiceDistListAdapter extends Adapter<ChannelDist> {

	public ServiceDistListAdapter(Context context, ArrayList<ChannelDist> datas) {
		super(context, 0, datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		final ChannelDist channelDist = getItem(position);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.channel_dist_item, null);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_province_name);
			holder.tvNum = (TextView) convertView.findViewById(R.id.tv_branch_num);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		bindView(holder, channelDist);

		return convertView;
	}

	private void bindView(ViewHolder holder, ChannelDist channelDist) {
		holder.tvName.setText(channelDist.getProvName());
		// The branch number goes into the service_branch_format_num string resource, so the
		// wording comes from that resource rather than the code.
		holder.tvNum.setText(mContext.getString(R.string.service_branch_format_num, channelDist.getBranchNum()));
	}

	static class ViewHolder {
		TextView tvName;
		TextView tvNum;
	}

}
