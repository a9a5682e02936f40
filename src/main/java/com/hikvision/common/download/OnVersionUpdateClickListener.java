package com.hikvision.common.download;

/**
 * 在线版本更新按钮点击监听器。
 * <p>此监听器将提供用户点击更新对话框中相应按钮时发出的通知，
 * 需要通过UpdateManager类设置后使用。
 * </p>
 * 
 * @see UpdateManager
 * 
 * */
public interface OnVersionUpdateClickListener {
	/**
	 * 用户点击在线版本更新对话框中相应按钮时调用此方法
	 * @param str 所点击按钮对应的信息
	 * */
	public void onVUClickListener(String str);
}
