package push

import android.content.Context
import android.os.Build
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class PushPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {

    lateinit var channel: MethodChannel


    lateinit var context: Context

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        val binaryMessenger = flutterPluginBinding.binaryMessenger
        // The channel name must match the one the Dart side uses.
        channel = MethodChannel(
            binaryMessenger,
            "push_message_plugin"
        )
        channel.setMethodCallHandler(this)

        // The application context is used so the push SDK does not hold on to an activity.
        context = flutterPluginBinding.applicationContext

        //初始化消息分发器
        PushMessageDispatcher.getInstance().init(
            GeTuiPushManager(context),
            channel,
            context
        )
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Only the handler is cleared; the dispatcher keeps its old channel for any later
        // messages.
        channel.setMethodCallHandler(null)
    }

    /**
     * Only getPlatformVersion and getClientId reply; the other known methods never call result, so
     * their Dart futures do not complete.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // A missing alias or aSn argument becomes the string "null" through toString.
        when (call.method) {
            "getPlatformVersion" -> result.success("Android ${Build.VERSION.RELEASE}")
            "initPushSdk" -> PushMessageDispatcher.getInstance()
                .pushManager.initPush()
            "turnOnPush" -> PushMessageDispatcher.getInstance()
                .pushManager.turnOnPush2()
            "turnOffPush" -> PushMessageDispatcher.getInstance()
                .pushManager.turnOffPush2()
            "bindAlias" -> PushMessageDispatcher.getInstance()
                .pushManager.bindAlias2(
                    call.argument<Any?>(
                        "alias"
                    ).toString(), call.argument<Any?>(
                        "aSn"
                    ).toString()
                )
            "setTag" -> PushMessageDispatcher.getInstance()
                .pushManager.setTags(
                    call.argument("tags"),
                    call.argument<Any?>("aSn").toString()
                )
            "unbindAlias" -> PushMessageDispatcher.getInstance()
                .pushManager.unbindAlias(
                    call.argument<Any?>(
                        "alias"
                    ).toString(), call.argument<Any?>(
                        "aSn"
                    ).toString()
                )
            "getClientId" -> result.success(
                PushMessageDispatcher.getInstance()
                    .pushManager.getClientId()
            )
            "onActivityCreate" -> PushMessageDispatcher.getInstance()
                .pushManager.registerPushActivity()
            else -> result.notImplemented()
        }
    }
}
