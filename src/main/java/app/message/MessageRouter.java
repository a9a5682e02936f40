package app.message;

import d.a.a.a.d.ARouter;

public class MessageRouter {

    /**
     * 云消息Activity
     */
    public static void navigateToCloudMessage() {
        ARouter.b().build("/push/CloudMessageActivity").t();
    }

    /**
     * 消息 订阅 设置
     *
     * @param mSubscribeType 订阅类型
     */
    public static void navigateToSubscribeSetting(int mSubscribeType) {
        // The extra key "mSubscribeType" must match the name the target screen reads.
        ARouter.b().build("/message/subscribeSetting")
                .withInt("mSubscribeType", mSubscribeType).t();
    }

    /**
     * 消息 列表
     *
     * @param mSubscribeType 订阅类型
     * @param mIsList        是否列表
     */
    public static void navigateToMessageRecord(int mSubscribeType, boolean mIsList) {
        // Both extra keys must match the names the record screen reads.
        ARouter.b().build("/message/record")
                .withInt("mSubscribeType", mSubscribeType)
                .withBoolean("mIsList", mIsList).t();
    }
}
