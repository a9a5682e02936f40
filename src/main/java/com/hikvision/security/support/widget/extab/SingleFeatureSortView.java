/*
 * A white panel that inflates the single-feature sort layout and shows SortParam options in a
 * ListView through a SortParamAdapter. Unlike the two filter panels, it has no buttons. A caller
 * reacts to choices by passing an OnSortSelectedListener to setOnSortItemClickListener, which
 * forwards it to the adapter. setSortParams fills the list, and getSelParams returns the items
 * that the adapter reports as selected.
 */
package com.hikvision.security.support.widget.extab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.hikvision.security.support.bean.SortParam;

import app.main.support.ui.view.filter.ProductListAdapter;
import app.ui.adapter.SortParamAdapter;
import app.util2.ListUtils;

import java.util.ArrayList;

/**
 * 单特性排序筛选控件
 */
public class SingleFeatureSortView extends RelativeLayout implements ProductListAdapter {
    public Context context;
    public ListView listView;

    public SortParamAdapter adapter;

    /**
     * 最终显示的文字
     */
    public String showText = "";

    public SingleFeatureSortView(Context context) {
        super(context);
        initView(context);
    }

    public SingleFeatureSortView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public SingleFeatureSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ArrayList<SortParam> getSelParams() {
        return adapter.getSelectedItems();
    }

    public String getShowText() {
        return showText;
    }

    /**
     * The listener is stored on the adapter, which initView creates during construction.
     */
    public void setOnSortItemClickListener(SortParamAdapter.OnSortSelectedListener listener) {
        adapter.setListener(listener);
    }

    /**
     * Input for which ListUtils.isEmpty is true is skipped, so the current items stay on screen
     * rather than the list being blanked.
     */
    public void setSortParams(ArrayList<SortParam> sortParams) {
        if(ListUtils.isEmpty(sortParams)) {
            return;
        }
        adapter.setItems(sortParams);
        adapter.notifyDataSetChanged();
    }

    public final void initView(Context context) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.extab_single_feature_sort, this, true);
        setBackgroundResource(android.R.color.white);

        // Views
        listView = (ListView) findViewById(R.id.sort_filter_listview);

        // The adapter is created with null items, and setSortParams supplies its rows.
        adapter = new SortParamAdapter(context, null);
        listView.setAdapter(adapter);
    }

    @Override
    public void reset() {

    }
}
