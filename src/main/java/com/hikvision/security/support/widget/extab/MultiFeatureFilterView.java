/*
 * A white panel that inflates the multi-feature filter layout and shows ProdParam entries in a
 * ListView through a ProdParamAdapter, with a left and a right button. Every constructor runs
 * initView, so the adapter and buttons exist before a caller supplies data with setDataList or
 * attaches the confirm action with setOnPositiveClickListener. The left button is handled by a
 * MultiFilterClickListener that receives this view, and chosen parameters are read back from the
 * adapter through getSelParams.
 */
package com.hikvision.security.support.widget.extab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.hikvision.security.support.bean.ProdParam;

import app.main.support.ui.view.filter.MultiFilterClickListener;
import app.main.support.ui.view.filter.ProductListAdapter;
import app.ui.adapter.ProdParamAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 多特性过滤筛选控件
 */
public class MultiFeatureFilterView extends RelativeLayout implements ProductListAdapter {
	public Context context;
	public Button negativeButton;
	public Button positiveButton;
	public ListView listView;

	public ProdParamAdapter adapter;
	public ArrayList<ProdParam> dataList;

	/**
	 * 最终显示的文字
	 */
	public String showText = "";
	
	public MultiFeatureFilterView(Context context) {
		super(context);
		initView(context);
	}

	public MultiFeatureFilterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public MultiFeatureFilterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * Selections are held by the adapter, not by this view, so the map reflects the adapter's
	 * state at call time.
	 */
	public HashMap<Integer, ProdParam> getSelParams() {
		return adapter.getParamMap();
	}

	public String getShowText() {
		return showText;
	}

	/**
	 * The same list reference is kept here and handed to the adapter, then the adapter is notified
	 * so the ListView redraws.
	 */
	public void setDataList(ArrayList<ProdParam> dataList) {
		this.dataList = dataList;
		adapter.setItems(dataList);
		adapter.notifyDataSetChanged();
	}

	public void setOnPositiveClickListener(View.OnClickListener listener) {
		positiveButton.setOnClickListener(listener);
	}
	
	/**
	 * Declared final because every constructor calls it, so a subclass cannot override it.
	 */
	public final void initView(Context context) {
		this.context = context;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.extab_multi_feature_filter, this, true);
		setBackgroundResource(android.R.color.white);

		listView = (ListView) findViewById(R.id.plvFilter);
		positiveButton = (Button) findViewById(R.id.btnFilterRight);
		negativeButton = (Button) findViewById(R.id.btnFilterLeft);

		negativeButton.setOnClickListener(new MultiFilterClickListener(this));

		// No constructor has assigned dataList yet, so the adapter is created with null and gets
		// its items only through setDataList.
		adapter = new ProdParamAdapter(context, dataList);
		listView.setAdapter(adapter);
	}

	public static ProdParamAdapter getAdapter(MultiFeatureFilterView view) {
		return view.adapter;
	}

	@Override
	public void reset() {
	}
}
