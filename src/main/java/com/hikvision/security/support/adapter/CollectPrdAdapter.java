/*
 * Renders the collected-products list. Each row shows a product model, a price line that depends
 * on login state and the product's showPrice flag, and a product image loaded by URL. getView
 * reuses rows through a ViewHolder kept in the tag and rewrites every field on each call.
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
import com.hikvision.security.support.bean.ProdBrief;
import com.hikvision.security.support.main.SecurityApplication;

import java.util.ArrayList;

/**
 * collect product adapter.
 *
 * @description collect product adapter.
 */
public class CollectPrdAdapter extends Adapter<ProdBrief> {
    private Logger LOGGER = Logger.getLogger(CollectPrdAdapter.class);

    public CollectPrdAdapter(Context context, ArrayList<ProdBrief> prods) {
        // The row layout id goes through the base class, so getView inflates mLayoutResId.
        super(context, R.layout.collect_prod_item, prods);
    }

    /**
     * override get view
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = this.mInflater.inflate(this.mLayoutResId, null);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv_prd_img);
            holder.tvProdModel = (TextView) convertView.findViewById(R.id.tv_prd_model);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_prd_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProdBrief collect = getItem(position);

        holder.tvProdModel.setText(collect.getProdMode());
        // Every branch sets the price text, null included, so a recycled row never keeps another
        // product's price. For example, a logged-in user with showPrice 1 and a non-empty high
        // price sees that price in the format_price string. A logged-out user sees a blank line
        // whatever the flag.
        if (SecurityApplication.getInstance().isLogin()) {
            //display price if login
            if (collect.getShowPrice() == 1) {//means show the price
                String price = collect.getHighPrice();
                if (collect.isHighPriceEmpty()) {
                    holder.tvPrice.setText(null);
                } else {
                    holder.tvPrice.setText(mContext.getString(R.string.format_price, price));
                }
            } else if (collect.getShowPrice() == 2) {//means show specific string 'price to be confirmed'
                holder.tvPrice.setText(R.string.maintenance_for_price);
            } else {
                holder.tvPrice.setText(null);
            }
        } else {
            holder.tvPrice.setText(null);
        }

        // get picture
        String imgUrl = collect.getProdImg();
        // The loader is called on every bind, so each recycled row is handed the current product's
        // image URL.
        LoadImageUtils.loadImage(this.mContext, imgUrl, holder.iv, R.drawable.product_default);
        return convertView;
    }

    static class ViewHolder {
        ImageView iv;
        TextView tvProdModel;
        TextView tvPrice;
    }
}
