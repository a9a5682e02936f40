/*
 * Shows channel entries in a list and reports taps on each row's detail and phone areas to a
 * Handler instead of a listener. The type field picks which Channel getters feed the row: type 1
 * uses name, address and tel, while type 2 uses the full title, address and phone plus a
 * smart-lock tag. getView stores the row position as a tag on both clickable areas. onClick turns
 * the tapped area and that position into a Message: what 1 carries a Bundle with the Channel under
 * "address", and what 2 carries the phone string.
 */
package app.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hikvision.aop.R;
import com.hikvision.security.support.bean.Channel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends BaseAdapter implements View.OnClickListener{
	public List<Channel> channels;
	public Context context;
	public Handler handler;
	public int type;
	public ChannelAdapter(Context context, Handler handler,int type){
		this.context = context;
		this.handler = handler;
		channels = new ArrayList<Channel>();
		this.type = type;
	}
	
	/**
	 * Replaces the list reference and redraws right away; a null list shows zero rows.
	 */
	public void setChannels(List<Channel> channelsLst){
		channels = channelsLst;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return channels!=null?channels.size():0;
	}

	@Override
	public Object getItem(int position) {
		return channels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChannelViewHolder viewHolder;
	    // Views are looked up once per inflated row and cached in the holder kept as the row's
	    // tag; reused rows skip the lookups.
	    if(convertView == null){  
            viewHolder = new ChannelViewHolder();  
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_channel, parent,false);  
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.channel_title);
            viewHolder.smartLockTag=(TextView)convertView.findViewById(R.id.smartlock_tag);
            viewHolder.addressView = (TextView) convertView.findViewById(R.id.channel_address);
            viewHolder.phoneView = (TextView) convertView.findViewById(R.id.channel_phone);
            viewHolder.detailLayout = (LinearLayout) convertView.findViewById(R.id.channel_detail);
            viewHolder.telLayout=(LinearLayout)convertView.findViewById(R.id.channel_tel);
            convertView.setTag(viewHolder);  
        }else{  
            viewHolder = (ChannelViewHolder) convertView.getTag();  
        }  
	    if(type == 1){
		    //设置名称、电话、地址
		    viewHolder.titleView.setText(channels.get(position).getName());
		    viewHolder.addressView.setText(channels.get(position).getAddr());
		    viewHolder.phoneView.setText(channels.get(position).getTel());
		}else if(type == 2){
			viewHolder.titleView.setText(channels.get(position).getTitleFull());
			viewHolder.addressView.setText(channels.get(position).getAddress());
		    viewHolder.phoneView.setText(channels.get(position).getPhone());
		    // The tag is hidden first so a reused row does not keep it, and it is shown only when
		    // getIsSmartLock returns exactly "1". Type 1 does not touch the tag's visibility.
		    viewHolder.smartLockTag.setVisibility(View.GONE);
		    if(channels.get(position).getIsSmartLock()!=null){
		    	if(("1").equals(channels.get(position).getIsSmartLock())){
		    		viewHolder.smartLockTag.setVisibility(View.VISIBLE);
				}
		    }
		}
	    // Tags are reset on every bind so a reused row reports its current position.
	    viewHolder.detailLayout.setTag(position);
	    viewHolder.telLayout.setTag(position);
	    viewHolder.detailLayout.setOnClickListener(this);
	    viewHolder.telLayout.setOnClickListener(this);

		return convertView;
	}
	
	static class ChannelViewHolder {
		TextView titleView;
		TextView addressView;
		TextView smartLockTag;
		TextView phoneView;
		LinearLayout detailLayout;
		LinearLayout telLayout;
	}

	@SensorsDataInstrumented
	@Override
	public void onClick(View v) {
		// The tag holds the position set in getView; the message is obtained from the handler, so
		// sendMessage delivers it back to that same handler.
		int pos = (int) v.getTag();
		Message msg = handler.obtainMessage();
		switch (v.getId()) {
			case R.id.channel_detail:
				msg.what = 1;
				Bundle bundle = new Bundle();
				bundle.putSerializable("address", channels.get(pos));
				msg.obj = bundle;
				handler.sendMessage(msg);
				break;
			case R.id.channel_tel:
				msg.what = 2;
				// For type 1 the tel field is sent and for type 2 the phone field; any other type
				// sends what 2 with a null obj.
				if (type == 1) {
					msg.obj = channels.get(pos).getTel();
				} if (type == 2) {
					msg.obj = channels.get(pos).getPhone();
				}
				handler.sendMessage(msg);
				break;
			default:
				break;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
