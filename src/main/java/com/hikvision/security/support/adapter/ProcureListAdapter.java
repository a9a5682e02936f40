/*
 * Shows a procurement list that mixes solution group headers with product rows whose quantity the
 * user can change. Every recycled view holds both layouts, and getView shows one of them: a group
 * row shows its solution name, and a product row shows image, model, price and count with minus
 * and plus buttons. The buttons' click listeners are set once for each inflated view and find
 * their entity through the button tag, which each product bind replaces, so a tap changes the item
 * now on screen. Counts are edited in place on the entities, and notifyDataSetChanged redraws the
 * list.
 */
package com.hikvision.security.support.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hikvision.common.util.LoadImageUtils;
import com.hikvision.common.util.StringUtils;
import com.hikvision.common.util.UnitUtils;
import com.hikvision.common.util.ViewUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.ProcureItemEntity;

import java.util.ArrayList;

public class ProcureListAdapter extends Adapter<ProcureItemEntity> {

    /**
     * 构造函数
     * @param context 上下文
     * @param dataList 集合数据
     */
    public ProcureListAdapter(Context context, ArrayList<ProcureItemEntity> dataList) {
        super(context, 0, dataList);
    }

    @Override
    public boolean isEnabled(int position) {
        ProcureItemEntity itemEntity = getItem(position);
        if (itemEntity != null && !itemEntity.isGroup()) {
            return true;
        }
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ProcureItemEntity procureEntity = getItem(position);
        ProcureItemViewHodler prodViewHodler = null;
        if (convertView == null) {
            prodViewHodler = new ProcureItemViewHodler();
            convertView = View.inflate(mContext, R.layout.procure_list_item, null);
            prodViewHodler.mGroupContainer = (RelativeLayout) convertView
                    .findViewById(R.id.product_group_container);
            prodViewHodler.mPItemContainer = (LinearLayout) convertView
                    .findViewById(R.id.product_item_container);
            prodViewHodler.mProcureGroup = (TextView) convertView
                    .findViewById(R.id.procure_group_tv);
            prodViewHodler.mProductImg = (ImageView) convertView.findViewById(R.id.product_img_iv);
            prodViewHodler.mProductMode = (TextView) convertView.findViewById(R.id.product_mode_tv);
            prodViewHodler.mProductPrice = (TextView) convertView
                    .findViewById(R.id.product_price_tv);
            prodViewHodler.mProcSplit = convertView.findViewById(R.id.procure_list_split);
            prodViewHodler.mReduce = (ImageButton) convertView.findViewById(R.id.reduce_num_ib);
            prodViewHodler.mReduce.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ProcureItemEntity srpent = (ProcureItemEntity) v.getTag();
                    // The count never goes below zero, so a tap at 0 does nothing, though the
                    // button is disabled at 0 anyway.
                    if (srpent.getProdNum() > 0) {
                        srpent.setProdNum(srpent.getProdNum() - 1);
                        notifyDataSetChanged();
                    }
                }
            });
            prodViewHodler.mProductNum = (TextView) convertView.findViewById(R.id.product_num_tv);
            prodViewHodler.mAdd = (ImageButton) convertView.findViewById(R.id.add_num_ib);
            prodViewHodler.mAdd.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ProcureItemEntity srpent = (ProcureItemEntity) v.getTag();
                    // No upper limit is applied to the count.
                    srpent.setProdNum(srpent.getProdNum() + 1);
                    notifyDataSetChanged();
                }
            });
            convertView.setTag(prodViewHodler);
        } else {
            prodViewHodler = (ProcureItemViewHodler) convertView.getTag();
        }
        // Both branches set the visibility of both containers, because a recycled view may last
        // have shown the other kind of row.
        if (procureEntity.isGroup()) {
            prodViewHodler.mGroupContainer.setVisibility(View.VISIBLE);
            prodViewHodler.mPItemContainer.setVisibility(View.GONE);
            String solutName = procureEntity.getSolutName();
            if (StringUtils.isNotEmpty(solutName)) {
                prodViewHodler.mProcureGroup.setText(solutName);
            } else {
                // A group with no solution name shows the other text.
                prodViewHodler.mProcureGroup.setText(R.string.other);
            }
        } else {
            // Tags are set only for product rows, because group rows hide the buttons.
            prodViewHodler.mReduce.setTag(procureEntity);
            prodViewHodler.mAdd.setTag(procureEntity);
            prodViewHodler.mGroupContainer.setVisibility(View.GONE);
            prodViewHodler.mPItemContainer.setVisibility(View.VISIBLE);
            LoadImageUtils.loadImage(mContext, procureEntity.getProdImg(),
                    prodViewHodler.mProductImg, R.drawable.product_default);
            prodViewHodler.mProductMode.setText(procureEntity.getProdMode());
            // showPrice 1 shows the formatted high price, or nothing when isHighPriceEmpty reports
            // it empty. showPrice 2 shows the maintenance text, and any other value clears the
            // price.
            if (procureEntity.getShowPrice() == 1) {
                String price = procureEntity.getHighPrice();
                if (procureEntity.isHighPriceEmpty()) {
                    prodViewHodler.mProductPrice.setText(null);
                } else {
                    prodViewHodler.mProductPrice.setText(mContext.getString(
                            R.string.format_price, price));
                }
            } else if (procureEntity.getShowPrice() == 2) {
                prodViewHodler.mProductPrice.setText(R.string.maintenance_for_price);
            } else {
                prodViewHodler.mProductPrice.setText(null);
            }
            // Shown even at zero, so a product row always displays its count.
            prodViewHodler.mProductNum.setText(String.valueOf(procureEntity.getProdNum()));
            // Example: a count of 1 lowered to 0 disables the minus button, greys the model and
            // price through their disabled state and fades the image to half opacity. Raising the
            // count back to 1 restores all four.
            if (procureEntity.getProdNum() > 0) {
                prodViewHodler.mReduce.setEnabled(true);
                prodViewHodler.mProductMode.setEnabled(true);
                prodViewHodler.mProductPrice.setEnabled(true);
                prodViewHodler.mProductImg.setAlpha(1f);
            } else {
                prodViewHodler.mReduce.setEnabled(false);
                prodViewHodler.mProductMode.setEnabled(false);
                prodViewHodler.mProductPrice.setEnabled(false);
                prodViewHodler.mProductImg.setAlpha(0.5f);
            }
        }

        // The separator under a row depends on the next item. With rows group, product A, product
        // B, group: A's separator is inset 10dp on each side because B follows, B's runs full
        // width because a group follows, and the last row hides it.
        if (position < getCount() - 1) {
            prodViewHodler.mProcSplit.setVisibility(View.VISIBLE);
            ProcureItemEntity nexEntity = getItem(position + 1);
            if (nexEntity.isGroup()) {
                ViewUtils.setMargins(prodViewHodler.mProcSplit, 0, 0, 0, 0);
            } else {
                ViewUtils.setMargins(prodViewHodler.mProcSplit, UnitUtils.dip2px(mContext, 10), 0,
                        UnitUtils.dip2px(mContext, 10), 0);
            }
        } else {
            prodViewHodler.mProcSplit.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the views of both the group and the product layout, so any recycled row can be rebound
     * as either kind.
     */
    private class ProcureItemViewHodler {
        private RelativeLayout mGroupContainer = null;
        private LinearLayout mPItemContainer = null;
        private TextView mProcureGroup = null;
        private ImageView mProductImg = null;
        private TextView mProductMode = null;
        private TextView mProductPrice = null;
        private ImageButton mReduce = null;
        private TextView mProductNum = null;
        private ImageButton mAdd = null;
        private View mProcSplit = null;
    }
}
