/*
 * A white panel that inflates the single-feature filter layout and lists the attributes of one
 * ProdParam through a CheckParamAdapter, with a left and a right button. Every constructor runs
 * initView first, so the adapter and buttons exist before setProdParam or
 * setOnPositiveClickListener is called. setProdParam supplies the ProdParam whose getAttrList
 * fills the list, and getSelParams reads the checked Parameter entries back from the adapter. The
 * left button is handled by a SingleFilterClickListener that receives this view, while the right
 * button's action comes from the caller.
 */
package com.hikvision.security.support.widget.extab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.hikvision.security.support.bean.Parameter;
import com.hikvision.security.support.bean.ProdParam;

import app.main.support.ui.view.filter.ProductListAdapter;
import app.main.support.ui.view.filter.SingleFilterClickListener;
import app.ui.adapter.CheckParamAdapter;

import java.util.ArrayList;

/**
 * 单特性过滤筛选控件
 */
public class SingleFeatureFilterView extends RelativeLayout implements ProductListAdapter {
    public Context context;
    public Button negativeButton;
    public Button positiveButton;
    public ListView listView;

    public CheckParamAdapter adapter;
    public ProdParam prodParam;

    /**
     * 最终显示的文字
     */
    public String showText = "";

    public SingleFeatureFilterView(Context context) {
        super(context);
        initView(context);
    }

    public SingleFeatureFilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public SingleFeatureFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProdParam getProdParam() {
        return prodParam;
    }

    /**
     * The selection is held by the adapter, so this returns whatever is checked at the moment of
     * the call.
     */
    public ArrayList<Parameter> getSelParams() {
        return adapter.getSelectedList();
    }

    public String getShowText() {
        return showText;
    }

    public void setOnPositiveClickListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    /**
     * A null argument is ignored, so the previously set ProdParam and its rows stay in place
     * instead of being cleared.
     */
    public void setProdParam(ProdParam prodParam) {
        if(prodParam == null) {
            return;
        }
        this.prodParam = prodParam;
        // The adapter receives only the attribute list, while the whole ProdParam stays available
        // through getProdParam.
        adapter.setItems(this.prodParam.getAttrList());
        adapter.notifyDataSetChanged();
    }

    public final void initView(Context context) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.extab_single_feature_filter, this, true);
        setBackgroundResource(android.R.color.white);

        // Views
        listView = (ListView) findViewById(R.id.plvFilter);
        positiveButton = (Button) findViewById(R.id.btnFilterRight);
        negativeButton = (Button) findViewById(R.id.btnFilterLeft);

        negativeButton.setOnClickListener(new SingleFilterClickListener(this));

        // The adapter is created with null items, and its rows come only from setProdParam.
        adapter = new CheckParamAdapter(context, null);
        listView.setAdapter(adapter);
    }

    public static CheckParamAdapter getAdapter(SingleFeatureFilterView view) {
        return view.adapter;
    }

    @Override
    public void reset() {
    }
}
