/*
 * List adapter for sort options, where each row shows a name and a check mark and the adapter
 * keeps the set of selected options. The selection starts as every option whose type is 0, and it
 * is rebuilt whenever the data comes in through the constructor or setData. Tapping a row that is
 * not selected makes it the only selected option, redraws the list and then tells the listener.
 * Callers read the current choice back through getSelParams.
 */
package com.hikvision.security.support.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hikvision.common.util.StringUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.SortParam;

import java.util.ArrayList;

/**
 * 功能介绍：单属性排序条件适配器
 *
 */
public class SingleFeatureSortAdapter extends Adapter<SortParam> {


    /**
     * Holds the same SortParam objects as the data list. Rows are matched against it with
     * contains, so SortParam equality decides which rows look selected. getSelParams hands out
     * this live list, not a copy.
     */
    private ArrayList<SortParam> selParams = new ArrayList<SortParam>();
    private OnSortItemClickListener mOnSortItemClickListener;

    public SingleFeatureSortAdapter(Context context, ArrayList<SortParam> list) {
        super(context, 0, list);
        setSelParams(list);
    }

    @Override
    public void setData(ArrayList<SortParam> list) {
        super.setData(list);
        setSelParams(list);
    }

    /**
     * 设置排序监听方法
     */
    public void setOnSortItemClickListener(OnSortItemClickListener listener) {
        this.mOnSortItemClickListener = listener;
    }

    /**
     * 返回重新设置后的排序条件
     */
    public ArrayList<SortParam> getSelParams() {
        return selParams;
    }

    // 设置默认选中的排序条件
    private void setSelParams(ArrayList<SortParam> list) {
        // If the list is null or empty, nothing is preselected. Each call replaces the previous
        // selection with the defaults of the given list.
        selParams.clear();
        if (StringUtils.isNotEmpty(list)) {
            for (SortParam sortParam : list) {
                // Only type-0 entries start out selected. For types [1, 0, 0] the last two rows
                // start checked, so more than one row can be checked until the first tap.
                if (sortParam.getType() == 0) {
                    selParams.add(sortParam);
                }
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final SortParam item = getItem(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.single_sort_list_item, null);
            holder.tvName = ((TextView) convertView.findViewById(R.id.textView));
            holder.cbSel = ((CheckBox) convertView.findViewById(R.id.checkBox));
            convertView.setTag(holder);
        } else {
            holder = ((ViewHolder) convertView.getTag());
        }
        // The selected look is set in both branches on every bind, because a recycled convertView
        // still shows its previous row's state.
        if (selParams.contains(item)) {
            holder.cbSel.setBackgroundResource(R.drawable.select);
            holder.tvName.setSelected(true);
        } else {
            // Background resource 0 removes the check drawable.
            holder.cbSel.setBackgroundResource(0);
            holder.tvName.setSelected(false);
        }
        holder.tvName.setText(item.getValue());
        // A fresh listener is attached on each bind so it captures this position's item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a row that is already selected keeps the selection unchanged, but the
                // list is still redrawn and the listener is still called.
                if (!selParams.contains(item)) {
                    selParams.clear();
                    selParams.add(item);
                }
                notifyDataSetChanged();
                if (mOnSortItemClickListener != null) {
                    mOnSortItemClickListener.onItemClick(item);
                }
            }
        });

        return convertView;
    }

    public static class ViewHolder {
        public TextView tvName;
        public CheckBox cbSel;
    }

    public interface OnSortItemClickListener {
        public void onItemClick(SortParam bean);
    }

}
