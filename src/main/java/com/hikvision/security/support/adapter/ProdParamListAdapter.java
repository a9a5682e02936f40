/*
 * Shows a product's parameter table as a single list in which title rows and attribute rows share
 * one data list of ProdGroupAttr. getItemViewType sorts each item into the group or child type by
 * isTitle, and getViewTypeCount tells the list there are two types. Because of that, a recycled
 * convertView always comes from the layout matching the row's type. getView inflates the matching
 * layout, keeps the three text views in a holder, and fills either the title or the name/value
 * pair.
 */
package com.hikvision.security.support.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.ProdGroupAttr;

import java.util.ArrayList;

public class ProdParamListAdapter extends Adapter<ProdGroupAttr> {

	class ViewHolder{
		TextView tvAttrTitle, tvAttrName, tvAttrValue;
	}
	
	/**
	 * 显示标题的视图
	 */
	private static final int GROUP = 0;
	/**
	 * 显示属性内容的视图
	 */
	private static final int CHILD = 1;
	public ProdParamListAdapter(Context context, ArrayList<ProdGroupAttr> datas) {
		super(context, 0, datas);
	}
	
	@Override
	public int getViewTypeCount() {
		// Two types let the list recycle title rows and attribute rows separately, which the
		// holder cast below relies on.
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		ProdGroupAttr attr = getItem(position);
		return attr.isTitle() ? GROUP : CHILD;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		int viewType = getItemViewType(position);
		if(convertView == null){
			holder = new ViewHolder();
			switch (viewType) {
			case GROUP:
				convertView = mInflater.inflate(R.layout.prod_param_group_item, null);
				
				break;

			case CHILD:
				convertView = mInflater.inflate(R.layout.prod_param_child_item, null);
				break;
			}
			// All three views are looked up whichever layout was inflated, and any view a layout
			// lacks stays null. The branch below only touches the views that belong to the row's
			// type.
			holder.tvAttrTitle = (TextView) convertView.findViewById(R.id.tv_param_type_name);
			holder.tvAttrName = (TextView) convertView.findViewById(R.id.tv_param_attr_name);
			holder.tvAttrValue = (TextView) convertView.findViewById(R.id.tv_param_attr_value);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		ProdGroupAttr groupAttr;
		groupAttr = getItem(position);
		// A title row shows its attr name as the heading. Any other row shows the name and value
		// side by side.
		if(groupAttr.isTitle()){
			holder.tvAttrTitle.setText(groupAttr.getAttrName());
		}else{
			holder.tvAttrName.setText(groupAttr.getAttrName());
			holder.tvAttrValue.setText(groupAttr.getAttrValue());
		}
		
		
		return convertView;
	}
}
