/*
 * Turns incoming push payloads into app actions. dispatchMessage handles websocket payloads only.
 * It parses each into a PushResult, then either builds a message bean through MessageViewModel and
 * hands it to MessageManager, or, for the logout bizcode, shows a logout dialog over the top
 * activity. Notification taps are routed on their own path, to a message record page or to the
 * cloud message page.
 */
package com.dalsabex.push.push;

import android.text.TextUtils;

import com.dalsabex.push.bean.MessageBaseBean;
import com.dalsabex.push.push.bean.PushResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.auth.LoginRouter;
import app.activity.ActivityStack;
import app.dialog.ConfirmDialog;
import app.ui.callbacks.toast.ToastUtils;
import app.message.MessageRouter;
import d.m.e.message.MessageManager;
import d.m.e.message.MessageViewModel;
import app.account.AccountManager;
import base.date.DateUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;

import org.json.JSONObject;

public class PushDispatcher {

    public static final String TAG = "PushDispatcher";

    /**
     * Forwards every parsed bean to the shared MessageManager.
     */
    public static void notifyAppReceiveNewMessage(MessageBaseBean message) {
        MessageManager.getInstance().addMessage(message);
    }

    public static void dispatchNotificationClickEvent(PushMessage message) {
        if (null != message) {
            // The type is shifted down by one, so type 3 opens record 2.
            MessageRouter.navigateToMessageRecord(message.getType() - 1, false);
        } else {
            // With no message, the cloud message page opens instead.
            MessageRouter.navigateToCloudMessage();
        }
    }

    /**
     * 分发推送消息事件
     */
    public static void dispatchMessage(int type, String message) {
        if (type == PushDefine.TYPE_WEBSOCKET) {
            if (TextUtils.isEmpty(message)) {
                return;
            }
            PushResult result = new PushResult().parseJson(message);
            if (result == null) {
                return;
            }
            // Bizcode 0 carries a message in data. A parse failure is printed and the message is
            // dropped, and a null bean is never forwarded.
            if (result.getBizcode() == 0) {
                try {
                    JSONObject json = new JSONObject(result.getData());
                    MessageBaseBean base = MessageViewModel.parseMessage(json);
                    if (base != null) {
                        notifyAppReceiveNewMessage(base);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else if (result.getBizcode() == PushDefine.WEBSOCKET_MESSAGE_COMMAND_LOGOUT) {
                // The dialog appears only for a logged-in user; the expiry flag decides whether it
                // can be dismissed.
                if (AccountManager.INSTANCE.isLoggedIn()) {
                    alertUserLogout(AccountManager.INSTANCE.isExpired());
                }
            }
        }
    }

    // 消息提醒
    public static void alertUserLogout(boolean isMandatory) {
        // Formats the current time as 24-hour "HH:mm", for example 14:05, which then replaces the
        // %s in the notice text.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String time = format.format(DateUtils.now());

        String text = "当前账号于%s已在另一台设备登录，请重新登录示例应用";

        text = text.replace("%s", time);

        ConfirmDialog dialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(), isMandatory);
        dialog.setContent(text, true);
        dialog.setTitle("下线通知");
        // Optional case: the dialog has two buttons and can be cancelled. The left button clears
        // local login info and the right button opens SMS login with false.
        if (!isMandatory) {
            dialog.setLeftText("取消");
            dialog.setRightText("去登录");
            dialog.getLeftButton().setOnClickListener(view -> {
                try {
                    // Looks up the account helper class by name, reads its static INSTANCE field
                    // and calls clearLocalLoginInfo on it. Any failure here, such as a missing
                    // class or method, only shows a toast, and the dialog is dismissed either way.
                    Class<?> clazz = Class.forName("com.hikvision.account.ex.AccountHelper");
                    Field field = clazz.getDeclaredField("INSTANCE");
                    field.setAccessible(true);
                    Object helper = field.get(clazz);
                    Method method = clazz.getDeclaredMethod("clearLocalLoginInfo");
                    method.invoke(helper);
                } catch (Exception e) {
                    ToastUtils.show("调用方法异常~");
                }
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            dialog.getRightButton().setOnClickListener(view -> {
                LoginRouter.openSmsLogin(false);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else {
            // Mandatory case: a single button opens SMS login with true, and setCancelable below
            // receives false.
            dialog.setSureText("去登录");
            dialog.getSureButton().setOnClickListener(view -> {
                LoginRouter.openSmsLogin(true);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        dialog.setCancelable(!isMandatory);
        dialog.show();
    }
}
