/*
 * Renders the collected-schemes list, each row showing a scheme image, its name and a price line
 * chosen by the scheme's showPrice flag. Unlike the product list, the price here does not depend
 * on login. getView reuses rows through a ViewHolder kept in the tag.
 */
package com.hikvision.security.support.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.LoadImageUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.CollectScheme;

import java.util.ArrayList;

/**
 * Collected schemes
 * 
 * @description collect scheme adapter
 */
public class CollectSchemeAdapter extends Adapter<CollectScheme> {
	private Logger LOGGER = Logger.getLogger(CollectSchemeAdapter.class);

	public CollectSchemeAdapter(Context context, ArrayList<CollectScheme> schemes) {
		// Passing collect_scheme_item here lets getView inflate mLayoutResId.
		super(context, R.layout.collect_scheme_item, schemes);
	}

	/**
	 * override get view
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = this.mInflater.inflate(this.mLayoutResId,null);
			holder.ivSchemeImg = (ImageView)convertView.findViewById(R.id.iv_scheme_img);
			holder.tvSchemeName = (TextView) convertView.findViewById(R.id.tv_schme_title);
			holder.tvSchemePrice = (TextView) convertView.findViewById(R.id.tv_scheme_price);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CollectScheme collect = getItem(position);
		// get picture
		LoadImageUtils.loadImage(mContext, collect.getImgUrl(), holder.ivSchemeImg, R.drawable.product_default);
		holder.tvSchemeName.setText(collect.getSchName());

		// Each branch sets the text, null included, so recycled rows are cleared. For example,
		// showPrice 1 with a price gives the format_price text, and 2 gives the
		// maintenance_for_price string. ShowPrice 1 with an empty price, or any other value, gives
		// a blank line.
		if(collect.getShowPrice() == 1){//means show the price
			if (collect.isPriceEmpty()) {
				holder.tvSchemePrice.setText(null);
			}else {
				holder.tvSchemePrice.setText(mContext.getString(R.string.format_price,collect.getPrice()));
			}
		}else if (collect.getShowPrice() == 2){//means show specific string 'price to be confirmed'
			holder.tvSchemePrice.setText(mContext.getString(R.string.maintenance_for_price));
		}else {
			holder.tvSchemePrice.setText(null);
		}
		return convertView;
	}

	static class ViewHolder {
		ImageView ivSchemeImg;
		TextView tvSchemeName;
		TextView tvSchemePrice;
	}
}
