/*
 * Lists the ways an update result can be announced: broadcast, dialog or callback.
 */
package com.hikvision.security.support.common.upgrade;

public enum NotifyStyle {
	/**
	 * 广播通知方式
	 */
	Broadcast,
	/**
	 * 弹框提示方式
	 */
	Dialog,
	/**
	 * 暗地通知方式
	 */
	Callback,
}
