/*
 * Reports the device's push setup to the server through the message API, on the app's RX
 * schedulers. It sends the result flag, user name, package name, general id, notification
 * preference and client info.
 */
package com.dalsabex.push.push;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.dalsabex.base.net.retrofit.BaseResponse;

import app.net.rx.BaseObserver;
import app.net.rx.RxSchedulers;
import app.device.AppInfo;
import d.m.e.message.MessageApi;

/**
 * 推送工具类
 *
 */
public class PushUtils {
	public final static String TAG = "PushUtils";

    /**
     * CheckResult is suppressed because the value returned by subscribe is discarded; both
     * callbacks are empty, so neither outcome is acted on.
     */
    @SuppressLint("CheckResult")
    public static void postUserInfoToServer(boolean isSuccess, String username, String generalId, String packageName,
	                                        boolean isReceiveMsg) {
		// Without a user name, nothing is sent.
		if (TextUtils.isEmpty(username)) {
			return;
		}
		// The codes sent are 1 when isSuccess is true and 2 otherwise, with preference "2" when
		// messages are received and "3" when they are not.
		int pushType = isSuccess ? 1 : 2;
		String pushNotify = isReceiveMsg ? "2" : "3";
		MessageApi.INSTANCE.getMessageApi2().getPushInfo(pushType, username, packageName, generalId, pushNotify, AppInfo.getClientInfo()).compose(RxSchedulers.applySchedulers())
				.subscribe(new BaseObserver<Object>() {
					@Override
					public void onSuccess(BaseResponse<Object> mainResult) {

					}

					@Override
					public void onFail(BaseResponse<Object> result) {

					}
				});
	}
}
