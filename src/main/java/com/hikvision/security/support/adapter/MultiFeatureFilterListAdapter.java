/*
 * Lists the product attributes for a multi-select filter. Each row shows the attribute name, a
 * summary of the chosen values and a nested grid of all its values. Choices live in filterMap,
 * keyed by attribute id, where each ProdParam holds only the chosen values; a key stays only while
 * at least one value is chosen. Each bind builds a fresh MultiFeatureFilterGridAdapter, seeds it
 * from filterMap and registers a callback that edits filterMap and rewrites that row's summary
 * directly. cleanSelFilter empties the map and redraws every row.
 */
package com.hikvision.security.support.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.hikvision.common.util.StringUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.Parameter;
import com.hikvision.security.support.bean.ProdParam;

import java.util.ArrayList;
import java.util.HashMap;

public class MultiFeatureFilterListAdapter extends Adapter<ProdParam> {

    /**
     * Public, and also returned by getFilterMap, so callers read the live selection rather than a
     * copy.
     */
    public HashMap<Integer, ProdParam> filterMap = new HashMap<Integer, ProdParam>();

    public MultiFeatureFilterListAdapter(Context context, ArrayList<ProdParam> prodParams) {
        super(context, 0, prodParams);
    }

    public HashMap<Integer, ProdParam> getFilterMap() {
        return filterMap;
    }

    @Override
    public void setData(ArrayList<ProdParam> mDatas) {
        super.setData(mDatas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ProdParam prodParam = getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.multi_filter_list_item,
                    null, false);
            holder.paramTitle = (TextView) convertView.findViewById(R.id.param_type_title);
            holder.paramSelected = (TextView) convertView.findViewById(R.id.param_type_selected);
            holder.gridView = (GridView) convertView.findViewById(R.id.listview_item_gridview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ArrayList<Parameter> paramList = prodParam.getAttrList();
        holder.paramTitle.setText(mContext.getString(R.string.param_type_format_name,
                prodParam.getAttName()));

        // A new grid adapter on every bind means the grid's selection never survives recycling by
        // itself. It is rebuilt from filterMap just below.
        final MultiFeatureFilterGridAdapter gridViewAdapter = new MultiFeatureFilterGridAdapter(
                mContext, paramList);
        ProdParam selProdParam = filterMap.get(prodParam.getAttId());
        if (selProdParam != null) {
            // The summary joins the chosen values, for example "A/B"; with no entry, or with every
            // value chosen, the row shows the all text.
            ArrayList<Parameter> boundSel = selProdParam.getAttrList();
            if (StringUtils.isNotEmpty(boundSel) && boundSel.size() == paramList.size()) {
                holder.paramSelected.setText(mContext.getString(R.string.all));
            } else {
                holder.paramSelected.setText(getFilterText(boundSel));
            }
            // setSelParams copies these values into the grid's own list, so a grid toggle does not
            // change this list by itself.
            gridViewAdapter.setSelParams(selProdParam.getAttrList());
        } else {
            holder.paramSelected.setText(mContext.getString(R.string.all));
        }
        // This final copy lets the callback rewrite the summary of the row it was bound with.
        final ViewHolder holder1 = holder;
        gridViewAdapter.setOnSelectedListener(new OnParamSelectedListener() {

            @Override
            public void onSelected(boolean isSel, int pos) {
                Parameter filterParam = paramList.get(pos);
                ProdParam selProdParam = filterMap.get(prodParam.getAttId());
                // First choice for this attribute: the new entry copies the id and name from the
                // row's ProdParam. It is put into filterMap only when its list is created below.
                if (selProdParam == null) {
                    selProdParam = new ProdParam();
                    selProdParam.setAttId(prodParam.getAttId());
                    selProdParam.setAttName(prodParam.getAttName());
                }
                ArrayList<Parameter> filterList = selProdParam.getAttrList();
                if (isSel) {
                    if (StringUtils.isEmpty(filterList)) {
                        filterList = new ArrayList<Parameter>();
                        selProdParam.setAttrList(filterList);
                        filterMap.put(selProdParam.getAttId(), selProdParam);
                    }
                    filterList.add(filterParam);
                } else {
                    if (StringUtils.isNotEmpty(filterList)) {
                        filterList.remove(filterParam);
                    }
                    // Removing the last chosen value drops the entry, so an attribute with nothing
                    // chosen leaves no key behind.
                    if (StringUtils.isEmpty(filterList)) {
                        filterMap.remove(selProdParam.getAttId());
                    }
                }
                ArrayList<Parameter> selParams = selProdParam.getAttrList();
                // Example with values A, B and C: choosing A then B shows "A/B". Choosing C as
                // well makes both sizes 3, so the all text shows, as it also does after everything
                // is deselected.
                if (StringUtils.isEmpty(selParams) || selParams.size() == paramList.size()) {
                    holder1.paramSelected.setText(mContext.getString(R.string.all));
                } else {
                    holder1.paramSelected.setText(getFilterText(selParams));
                }
            }
        });
        holder.gridView.setAdapter(gridViewAdapter);
        return convertView;
    }

    /**
     * Joins the values with "/", with none after the last one. A single value gives just that
     * value, and a null or empty list gives the all text.
     */
    private String getFilterText(ArrayList<Parameter> selParams) {
        String ret = null;
        if (StringUtils.isEmpty(selParams)) {
            ret = mContext.getString(R.string.all);
        } else {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < selParams.size(); i++) {
                Parameter p = selParams.get(i);
                if (i < selParams.size() - 1) {
                    sb.append(p.getValue());
                    sb.append("/");
                } else {
                    sb.append(p.getValue());
                }
            }
            ret = sb.toString();
        }
        return ret;
    }

    /**
     * Redrawing rebuilds every row's grid from the now empty map, so all buttons return to the
     * normal colours and every summary shows the all text.
     */
    public void cleanSelFilter() {
        filterMap.clear();
        notifyDataSetChanged();
    }

    private class ViewHolder {
        TextView paramTitle;
        TextView paramSelected;
        GridView gridView;
    }

    /**
     * Receives the value's new chosen state and its index in that row's value list.
     */
    public interface OnParamSelectedListener {
        void onSelected(boolean isSel, int pos);
    }
}
