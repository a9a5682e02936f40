package com.hikvision.common.download;

import com.hikvision.bean.AppInfo;

/** 在线版本更新监听器。
 * <p>此监听器在调用{@link UpdateManager#start(android.content.Context, boolean)}
 * 启动在线版本检测更新服务后发出更新检测的状态信息，
 * 需要通过UpdateManager类设置后使用。
 * </p>
 * 
 * @see UpdateManager
 * 
 * */
public interface OnVersionUpdateListener {
	/** 检测到新版本时调用此回调方法，通知是否需要立即更新。
	 * 
	 * @param appinfo 新的应用程序信息
	 * @param isforce 是否需要强制立即更新，true表示强制更新，否则为false
	 * 
	 * */
	public void versionUpdate(AppInfo appinfo,boolean isforce);
	
	/**
	 * 系统检测完成时给予当前已经是最新版本的通知。
	 * */
	public void lasterVersion();
	
	/**
	 * 更新完成后给予成功的通知。
	 * */
	public void updateComplated();
}
