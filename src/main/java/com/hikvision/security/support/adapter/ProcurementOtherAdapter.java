/*
 * Shows read-only product rows with model, price and count, and offers no control to change the
 * count. The layout id passed to the base Adapter is read back as mLayoutResId for inflation, and
 * the three TextViews are cached in a ViewHolder tag.
 */
package com.hikvision.security.support.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.SceneProduct;

import java.util.ArrayList;

public class ProcurementOtherAdapter extends Adapter<SceneProduct> {

    public ProcurementOtherAdapter(Context mContext, ArrayList<SceneProduct> mData) {
        super(mContext, R.layout.procurement_detail_prod_item, mData);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(mLayoutResId,
                    null);
            holder.tvProdModel = (TextView) convertView.findViewById(R.id.product_mode_tv);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.product_price_tv);
            holder.tvNum = (TextView) convertView.findViewById(R.id.product_num_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SceneProduct sceneProduct = getItem(position);
        holder.tvProdModel.setText(sceneProduct.getProdMode());
        // showPrice 1 gives the formatted high price unless isHighPriceEmpty reports it empty, and
        // showPrice 2 gives the maintenance text. Any other value leaves the price blank, which
        // also clears text left over on a recycled row.
        if (sceneProduct.getShowPrice() == 1) {
            String price = sceneProduct.getHighPrice();
            if (sceneProduct.isHighPriceEmpty()) {
                holder.tvPrice.setText(null);
            } else {
                holder.tvPrice.setText(mContext.getString(
                        R.string.format_price, price));
            }
        } else if (sceneProduct.getShowPrice() == 2) {
            holder.tvPrice.setText(R.string.maintenance_for_price);
        } else {
            holder.tvPrice.setText(null);
        }
        int num = sceneProduct.getProdNum();
        // String.valueOf is needed because passing the int itself to setText would be read as a
        // string resource id.
        holder.tvNum.setText(String.valueOf(num));
        return convertView;
    }

    class ViewHolder {
        TextView tvProdModel;
        TextView tvPrice;
        TextView tvNum;
    }

}
