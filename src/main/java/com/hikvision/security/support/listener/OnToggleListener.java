package com.hikvision.security.support.listener;

/**
 * 用于不同状态切换的接口
 * 
 */
public interface OnToggleListener {
	
	/**
	 * 切换状态
	 * @param obj
	 */
	public void toggle(Object obj);

}
