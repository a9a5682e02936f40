/*
 * Wraps ARouter navigation to the message screens: each method builds a request for one fixed
 * route path, attaches the subscription type and list flag as extras under fixed keys, and
 * navigates without a context or callback.
 */
package app.message;

import com.alibaba.android.arouter.launcher.ARouter;

public class MessageRouter {

    /**
     * 云消息Activity
     */
    public static void navigateToCloudMessage() {
        ARouter.getInstance().build("/push/CloudMessageActivity").navigation();
    }

    /**
     * 消息 订阅 设置
     *
     * @param mSubscribeType 订阅类型
     */
    public static void navigateToSubscribeSetting(int mSubscribeType) {
        ARouter.getInstance().build("/message/subscribeSetting")
                .withInt("mSubscribeType", mSubscribeType).navigation();
    }

    /**
     * 消息 列表
     *
     * @param mSubscribeType 订阅类型
     * @param mIsList        是否列表
     */
    public static void navigateToMessageRecord(int mSubscribeType, boolean mIsList) {
        ARouter.getInstance().build("/message/record")
                .withInt("mSubscribeType", mSubscribeType)
                .withBoolean("mIsList", mIsList).navigation();
    }
}
