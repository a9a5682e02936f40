package com.hikvision.security.support.listener;

/**
 * Fragment重复选择时相应接口
 * 
 */
public interface OnTabReselectListener {

	/**
	 * Fragment重复选择时相应事件
	 */
	public void onTabReselect();

}
