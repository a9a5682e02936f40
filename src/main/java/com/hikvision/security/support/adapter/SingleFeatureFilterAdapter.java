/*
 * Shows a list of Parameter values that can be toggled by tapping a row, and keeps the chosen ones
 * in selParams. Each bind marks a row selected by setting a background on the checkbox and putting
 * the text into its selected state. Each tap adds or removes the item and refreshes the list.
 * getSelParams hands out the live selection list, and clearSelParams empties it and redraws.
 */
package com.hikvision.security.support.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.Parameter;

import java.util.ArrayList;

public class SingleFeatureFilterAdapter extends Adapter<Parameter> {
	
	public static class ViewHolder{
		public TextView tvName;
		public CheckBox cbSel;
	}
	
	/**
	 * Membership is tested with ArrayList.contains and remove, so it depends on Parameter's
	 * equals. Several values can be selected at the same time, because adding one never removes
	 * another.
	 */
	private ArrayList<Parameter> selParams = new ArrayList<Parameter>();

	public SingleFeatureFilterAdapter(Context context,
			ArrayList<Parameter> datas) {
		super(context, 0, datas);
	}
	
	/**
	 * Returns the field itself, not a copy, so later taps change the list the caller holds.
	 */
	public ArrayList<Parameter> getSelParams() {
		return selParams;
	}
	
	public void clearSelParams() {
		selParams.clear();
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		final Parameter item = getItem(position);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.single_filter_list_item,
					null);
			viewHolder = new ViewHolder();
			viewHolder.tvName = (TextView) convertView
					.findViewById(R.id.textView);
			viewHolder.cbSel = (CheckBox) convertView
					.findViewById(R.id.checkBox);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The selection is shown through a drawable background on the checkbox rather than
		// setChecked. Resource 0 removes the background for unselected rows.
		if (selParams.contains(item)) {
			viewHolder.cbSel.setBackgroundResource(R.drawable.select);
			viewHolder.tvName.setSelected(true);
		} else {
			viewHolder.cbSel.setBackgroundResource(0);
			viewHolder.tvName.setSelected(false);
		}
		viewHolder.tvName.setText(item.getValue());
		// The whole row is clickable, and the listener is replaced on each bind so a recycled row
		// toggles its current item.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (selParams.contains(item)) {
					selParams.remove(item);
				} else {
					selParams.add(item);
				}
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

}
