/*
 * Shows a LoadingDialog and returns it for later dismissal, and shows a confirm-style AppMsg
 * asking the user to log in to see prices.
 */
package com.hikvision.security.support.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.devspark.appmsg.AppMsg;
import com.hikvision.security.support.dialog.LoadingDialog;

public class UIHelper {

    public static LoadingDialog showWait(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        return dialog;
    }

    public static void hideWait(Context context, LoadingDialog dialog) {
        // Null dialogs are ignored, so callers can pass one that was never created.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static void showNoPriceMsg(Activity activity, ViewGroup view) {
        AppMsg msg = AppMsg.makeText(activity, "登录后可以查看价格信息哦~",
                AppMsg.STYLE_CONFIRM);
        msg.setPriority(0);
        // The message is attached to the given view group rather than the activity's default
        // position.
        msg.setParent(view);
        msg.show();
    }
}
