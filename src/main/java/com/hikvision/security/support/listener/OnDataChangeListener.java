package com.hikvision.security.support.listener;

/**
 * 数据改变监听器
 * 
 */
public interface OnDataChangeListener {
	
	/**
	 * 改变
	 * @param obj
	 */
	public void onChange(Object obj);

}
