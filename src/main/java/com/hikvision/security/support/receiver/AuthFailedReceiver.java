/*
 * Reacts to a broadcast by showing the auth-failure toast and sending the user to the SMS login
 * screen, with no use of the intent's contents.
 */
package com.hikvision.security.support.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hikvision.account.new_login.SmsLoginActivity;
import com.hikvision.aop.R;

import app.ui.callbacks.toast.ToastUtils;

/**
 * 登陆失效时的action接收
 */

public class AuthFailedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ToastUtils.show(context.getString(R.string.error_auth_failed));
        Intent loginIntent = new Intent();
        // NEW_TASK lets startActivity work from a receiver's Context, which need not be an
        // Activity; CLEAR_TOP clears activities above an existing login screen in its task.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        loginIntent.setClass(context, SmsLoginActivity.class);
        context.startActivity(loginIntent);

    }
}
