/*
 * Declares the two setup hooks a fragment implements: building its views from a root View, and
 * loading its data.
 */
package com.hikvision.security.support.listener;

import android.view.View;

public interface BaseFragmentInterface {

	/**
	 * 初始化View
	 * @param view
	 */
	public abstract void initView(View view);

	/**
	 * 初始化数据
	 */
	public abstract void initData();

}
