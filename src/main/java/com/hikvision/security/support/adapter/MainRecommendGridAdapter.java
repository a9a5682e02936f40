/*
 * Binds a grid of recommended products, and each cell shows only the product's image. The layout
 * id passed to the base Adapter is read back as mLayoutResId when a cell is first inflated. Each
 * cell keeps its ImageView in a ViewHolder tag, so a recycled cell skips the lookup.
 */
package com.hikvision.security.support.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hikvision.common.util.LoadImageUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.ProdBrief;

import java.util.ArrayList;

public class MainRecommendGridAdapter extends Adapter<ProdBrief> {

    public MainRecommendGridAdapter(Context mContext, ArrayList<ProdBrief> mDatas) {
        super(mContext, R.layout.main_recommend_grid_item, mDatas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutResId, null);
            holder = new ViewHolder();
            holder.ivProd = (ImageView) convertView.findViewById(R.id.iv_prod);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProdBrief p = getItem(position);
        String imgUrl = p.getProdImg();
        // Runs on every bind, recycled cells included, so the picture always follows the current
        // position. product_default is passed as the default image.
        LoadImageUtils.loadImage(mContext, imgUrl, holder.ivProd, R.drawable.product_default);
        return convertView;
    }

    class ViewHolder {
        ImageView ivProd;
    }

}
