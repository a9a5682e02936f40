package com.hikvision.common.download;

import android.widget.CompoundButton;

/**
 * 不再显示复选框状态改变监听器。
 * <p>此监听器将提供用户选择不再弹出更新对话框时发出的通知，
 * 需要通过UpdateManager类设置后使用。
 * </p>
 * 
 * @see UpdateManager
 * 
 * */
public interface OnNotAgainDisplayCheckedChangeListener {
	/**
	 * 用户改变<code>不再提示</code>复选框状态时调用此方法。
	 * 
	 * @param button 复选框控件
	 * @param ischecked true为选中该复选框，否则为false
	 * 
	 * */
	public void onCheckedChange(CompoundButton button,boolean ischecked);
}
