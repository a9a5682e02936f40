/*
 * Shows ProdPurchase rows, each with a checkbox, so products can be picked for procurement, using
 * the selection helpers inherited from CheckAdapter. getView reuses a per-row holder, and bindView
 * fills in the image, model, price, purchased mark and count. The checkbox is then synced with the
 * current selection, and its click toggles the item and reports the new state to
 * mOnItemCheckedChangeListener when one is set. getCheckedIds turns the current selection into a
 * list of up codes. Prices appear only while the user is logged in.
 */
package com.hikvision.security.support.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.LoadImageUtils;
import com.hikvision.common.util.StringUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.ProdPurchase;
import com.hikvision.security.support.main.SecurityApplication;

import java.util.ArrayList;

public class ProcurementProdListAdapter extends CheckAdapter<ProdPurchase> {

	private Logger LOGGER = Logger.getLogger(ProcurementProdListAdapter.class);

	public ProcurementProdListAdapter(Context context, ArrayList<ProdPurchase> prodList) {
		// The layout id passed to the parent is 0 because getView inflates
		// procurement_list_prod_item itself.
		super(context, 0, prodList);
	}

	/**
	 * 获取所有被选择的产品的UC码
	 */
	public ArrayList<String> getCheckedIds() {
		// Returns an empty list rather than null when nothing is checked. Entries follow the order
		// of getCheckedDatas.
		ArrayList<String> ucCodes = new ArrayList<String>();

		ArrayList<ProdPurchase> prodPurchases = getCheckedDatas();
		if (!StringUtils.isEmpty(prodPurchases)) {
			for (int i = 0; i < prodPurchases.size(); i++) {
				ucCodes.add(prodPurchases.get(i).getUpCode());
			}
		}

		return ucCodes;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ProdPurchase connectedProd = getItem(position);
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.procurement_list_prod_item, null);
			holder.ivImg = (ImageView) convertView.findViewById(R.id.iv_prd_img);
			holder.tvModel = (TextView) convertView.findViewById(R.id.tv_prd_model);
			holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_prd_price);
			holder.tvPurchased = (TextView) convertView.findViewById(R.id.tv_prod_purchased);
			holder.tvCount = (TextView) convertView.findViewById(R.id.tv_prod_count);
			holder.cbSel = (CheckBox) convertView.findViewById(R.id.checkBox);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		bindView(holder, connectedProd);

		// The tick is restored from the selection before the click listener is attached, so a
		// recycled row does not show the previous item's state.
		setCheckBox(holder.cbSel, position);
		holder.cbSel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The toggle runs first, so the contains check that follows gives the new state:
				// true when the item has just been added to the selection.
				toggleItem(position);

				if (mOnItemCheckedChangeListener != null) {
					mOnItemCheckedChangeListener.onChange(contains(position) != -1, connectedProd);
				}
			}
		});

		return convertView;
	}

	private void bindView(ViewHolder holder, ProdPurchase prod) {
		LoadImageUtils.loadImage(mContext, prod.getProdImg(), holder.ivImg, R.drawable.product_default);
		holder.tvModel.setText(prod.getProdMode());
		// A logged-out user sees no price at all, whatever show-price mode the product has. A
		// logged-in user gets mode 1 as the formatted high price (blank if empty), mode 2 as the
		// on-request text, and anything else as blank.
		if (SecurityApplication.getInstance().isLogin()) {
			// 1: show the price, 2: price on request
			if (prod.getShowPrice() == 1) {
				String price = prod.getHighPrice();
				if (prod.isHighPriceEmpty()) {
					holder.tvPrice.setText(null);
				} else {
					holder.tvPrice.setText(mContext.getString(R.string.format_price, price));
				}
			} else if (prod.getShowPrice() == 2) {
				holder.tvPrice.setText(R.string.maintenance_for_price);
			} else {
				holder.tvPrice.setText(null);
			}
		} else {
			holder.tvPrice.setText(null);
		}
		if (prod.isPurchased()) {
			holder.tvPurchased.setText(mContext.getString(R.string.has_purchased));
		} else {
			// Explicitly blanked so a recycled row does not keep the purchased label of an earlier
			// item.
			holder.tvPurchased.setText("");
		}
		holder.tvCount.setText(mContext.getString(R.string.prod_count_format, prod.getProdNum()));
	}

	static class ViewHolder {
		CheckBox cbSel;
		ImageView ivImg;
		TextView tvModel;
		TextView tvPrice;
		TextView tvCount;
		TextView tvPurchased;
	}

}
