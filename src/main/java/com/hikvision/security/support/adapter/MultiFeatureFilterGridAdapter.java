/*
 * Shows one attribute's parameter values as toggle buttons and keeps the chosen values in
 * choiceList. A tap adds or removes that value, tells the listener the new state and the position,
 * then redraws so that each button's colours match choiceList. The list adapter creates one of
 * these for each row and seeds it with setSelParams before attaching it to the row's grid.
 */
package com.hikvision.security.support.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.hikvision.common.util.StringUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.Parameter;

import java.util.ArrayList;

public class MultiFeatureFilterGridAdapter extends Adapter<Parameter> {

    /**
     * Membership is tested with contains and remove, so it depends on Parameter equality.
     * getSelParams hands out this same list object.
     */
    private ArrayList<Parameter> choiceList = new ArrayList<Parameter>();

    private MultiFeatureFilterListAdapter.OnParamSelectedListener mOnSelectedListener;

    public MultiFeatureFilterGridAdapter(Context context, ArrayList<Parameter> mDatas) {
        // Layout id 0 is passed because getView inflates multi_filter_grid_item directly.
        super(context, 0, mDatas);
    }

    public void setOnSelectedListener(MultiFeatureFilterListAdapter.OnParamSelectedListener mOnSelectedListener) {
        this.mOnSelectedListener = mOnSelectedListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Parameter param = getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.multi_filter_grid_item,
                    null, false);
            holder.button = (Button) convertView.findViewById(R.id.gridview_item_button);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        boolean choice = choiceList.contains(param);
        if (choice) {
            holder.button.setBackgroundResource(R.color.param_bgcolor_pressed);
            holder.button.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.button.setTextColor(mContext.getResources()
                    .getColor(R.color.text_color_grey_lv1));
            holder.button.setBackgroundResource(R.color.param_bgcolor_normal);
        }
        String value = param.getValue();
        holder.button.setText(value);
        // A new listener is attached on every bind, so a recycled button acts on the param and
        // position it now shows, not the ones it was created for.
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choiceList.contains(param)) {
                    choiceList.remove(param);
                } else {
                    choiceList.add(param);
                }
                if (mOnSelectedListener != null) {
                    // Reports the state after the toggle: a first tap on a value sends true, and a
                    // second tap on the same value sends false.
                    mOnSelectedListener.onSelected(choiceList.contains(param), position);
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        Button button;
    }

    public ArrayList<Parameter> getSelParams() {
        return choiceList;
    }

    public void setSelParams(ArrayList<Parameter> selParam) {
        // A null or empty argument leaves the current choices as they are instead of clearing
        // them. Otherwise the elements are copied into choiceList.
        if (!StringUtils.isEmpty(selParam)) {
            choiceList.clear();
            choiceList.addAll(selParam);
        }
    }

}
