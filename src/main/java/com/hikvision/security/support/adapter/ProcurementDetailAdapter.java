/*
 * Lists the points of a procurement scheme, with each point's name shown above a NoScrollListView
 * of that point's products. Each bind builds a fresh ProcurementPrdListAdapter from the point's
 * product list and passes the quantity listener on to it, so count changes in any nested list
 * reach the same listener. Tapping a nested product opens either a product detail screen or a web
 * view, chosen by the product's URL type.
 */
package com.hikvision.security.support.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.StringUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.SceneProduct;
import com.hikvision.security.support.bean.SchemePoint;
import com.hikvision.security.support.common.Redirect;
import com.hikvision.security.support.widget.NoScrollListView;

import java.util.ArrayList;

public class ProcurementDetailAdapter extends Adapter<SchemePoint> {

    private Logger LOGGER = Logger.getLogger(ProcurementDetailAdapter.class);

    /**
     * Should be set before rows are bound. Rows bound earlier keep the nested adapter they were
     * built with until they are bound again.
     */
    public ProcurementPrdListAdapter.OnProdNumChangedListener mOnProdNumChangedListener;

    public ProcurementDetailAdapter(Context mContext, ArrayList<SchemePoint> mData) {
        super(mContext, 0, mData);
    }

    public void setOnProdNumChangedListener(ProcurementPrdListAdapter.OnProdNumChangedListener mOnProdNumChangedListener) {
        this.mOnProdNumChangedListener = mOnProdNumChangedListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.procurement_detail_point_item,
                    null);
            holder.tvPointName = (TextView) convertView.findViewById(R.id.tv_solut_name);
            holder.lv = (NoScrollListView) convertView.findViewById(R.id.lv_procurement_list);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SchemePoint sp = getItem(position);
        String pointName = sp.getPointName();
        if (StringUtils.isEmpty(pointName)) {
            // A point with no name gets this fixed fallback label.
            pointName = "其他";
        }
        holder.tvPointName.setText(pointName);
        ProcurementPrdListAdapter adapter = new ProcurementPrdListAdapter(mContext,
                sp.getProdList());
        // Skipped when no listener is set, and the nested adapter is then given none.
        if (mOnProdNumChangedListener != null) {
            adapter.setOnProdNumChangedListener(mOnProdNumChangedListener);
        }
        holder.lv.setAdapter(adapter);

        // The item comes from the nested list's own adapter, so the position here is the index
        // within this point's products, not the outer row.
        holder.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SceneProduct sceneProduct = (SceneProduct) parent.getItemAtPosition(position);
                // urlType 1 opens the product detail screen by model; any other type loads the
                // product's html URL in a web view.
                if (sceneProduct.getUrlType() == 1) {
                    Redirect.startProdDetail(mContext, sceneProduct.getProdMode());
                } else {
                    Redirect.startCordovaWebviewWithUrl(mContext, sceneProduct.getHtmlUrl());
                }

            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tvPointName;
        NoScrollListView lv;
    }

}
