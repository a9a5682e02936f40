/*
 * Binds SceneProduct rows in a procurement detail list, showing each product's model, price, image
 * and quantity, with plus and minus buttons that edit the quantity in place. Each click writes the
 * new count straight into the SceneProduct held in the adapter's data. It then calls the optional
 * OnProdNumChangedListener and notifyDataSetChanged, so getView rebinds every visible row.
 * Rebinding re-applies the greyed-out look for rows whose quantity is zero: subtract disabled,
 * texts disabled and image at half alpha. Callers read the edited quantities back from the same
 * SceneProduct objects they passed in.
 */
package com.hikvision.security.support.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.hikvision.common.util.LoadImageUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.SceneProduct;

import java.util.ArrayList;

public class ProcurementPrdListAdapter extends Adapter<SceneProduct> {

	private OnProdNumChangedListener mOnProdNumChangedListener;
	
	class ViewHolder {
		ImageView ivProd;
		TextView tvProdModel, tvPrice, tvNum;
		ImageButton ibAdd, ibSubtract;
	}
	
	/**
	 * Fired after every plus or minus click, with no arguments, so the receiver has to read the
	 * updated quantities from the data list itself.
	 */
	public interface OnProdNumChangedListener {
		void onChanged();
	}

	public ProcurementPrdListAdapter(Context context, ArrayList<SceneProduct> datas) {
		super(context, R.layout.procurement_detail_prod_item, datas);
	}
	
	public void setOnProdNumChangedListener(OnProdNumChangedListener onProdNumChangedListener) {
		mOnProdNumChangedListener = onProdNumChangedListener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = mInflater.inflate(mLayoutResId, null);
			holder.tvProdModel = (TextView) convertView.findViewById(R.id.product_mode_tv);
			holder.tvPrice = (TextView) convertView.findViewById(R.id.product_price_tv);
			holder.tvNum = (TextView) convertView.findViewById(R.id.product_num_tv);
			holder.ibAdd = (ImageButton) convertView.findViewById(R.id.add_num_ib);
			holder.ibSubtract = (ImageButton) convertView.findViewById(R.id.reduce_num_ib);
			holder.ivProd = (ImageView) convertView.findViewById(R.id.product_img_iv);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		final SceneProduct sceneProduct = getItem(position);
		holder.tvProdModel.setText(sceneProduct.getProdMode());
		String price = sceneProduct.getHighPrice();
		// 1: show the price, 2: price on request
		if (sceneProduct.getShowPrice() == 1) {
			if (sceneProduct.isHighPriceEmpty()) {
				holder.tvPrice.setText(null);
			} else {
				holder.tvPrice.setText(mContext.getString(R.string.format_price, price));
			}
		} else if (sceneProduct.getShowPrice() == 2) {
			holder.tvPrice.setText(R.string.maintenance_for_price);
		} else {
			holder.tvPrice.setText(null);
		}
		int num = sceneProduct.getProdNum();
		holder.tvNum.setText(String.valueOf(num));
		// Final copy of this row's count view, so the anonymous click listeners below can update
		// it without waiting for the rebind.
		final TextView prdNum = holder.tvNum;	
		String imgUrl = sceneProduct.getProdImg();
		LoadImageUtils.loadImage(mContext, imgUrl, holder.ivProd, R.drawable.product_default);
		// Listeners are replaced on every bind, so a recycled row's buttons act on the product now
		// at this position rather than the one the row was created for.
		holder.ibAdd.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The count is re-read from the bean at click time instead of using the num
				// captured at bind time, so two quick clicks go 2 → 3 → 4. No upper limit is
				// applied.
				int num = sceneProduct.getProdNum();
				num ++;
				prdNum.setText(String.valueOf(num));
				sceneProduct.setProdNum(num);
				if(mOnProdNumChangedListener != null) {
					mOnProdNumChangedListener.onChanged();
				}
				notifyDataSetChanged();
			}
		});
		holder.ibSubtract.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int num = sceneProduct.getProdNum();
				// Quantity never goes below zero: a click at 0 writes 0 again but still notifies
				// the listener and refreshes the list.
				if (num > 0) {
					num --;
					prdNum.setText(String.valueOf(num));
					sceneProduct.setProdNum(num);
				} else {
					prdNum.setText("0");
					sceneProduct.setProdNum(0);
				}
				if(mOnProdNumChangedListener != null) {
					mOnProdNumChangedListener.onChanged();
				}
				notifyDataSetChanged();
			}
		});
		
		// Evaluated after the listeners are set, so a quantity of 0 leaves the minus button
		// disabled until plus raises it. Once a rebind shows 1, minus is enabled again.
		if(sceneProduct.getProdNum() > 0) {
			holder.ibSubtract.setEnabled(true);
			holder.tvProdModel.setEnabled(true);
			holder.tvPrice.setEnabled(true);
			holder.ivProd.setAlpha(1f);
		} else {
			holder.ibSubtract.setEnabled(false);
			holder.tvProdModel.setEnabled(false);
			holder.tvPrice.setEnabled(false);
			holder.ivProd.setAlpha(0.5f);
		}
		
		return convertView;
	}

}
