/*
 * Bridges Dart to the push SDK over the push_message_plugin channel. Attaching to an engine
 * creates the channel, sets this object as its handler and initializes the shared
 * PushMessageDispatcher with a GeTuiPushManager. Both incoming Dart calls and outgoing push events
 * therefore pass through that dispatcher. Incoming calls use the dispatcher's pushManager, which
 * exists only after onAttachedToEngine.
 */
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
        channel = MethodChannel(
            binaryMessenger,
            "push_message_plugin"
        )
        channel.setMethodCallHandler(this)

        // Uses the application context, which outlives any Activity. The dispatcher is
        // re-initialized on every attach, so push events go to the latest engine's channel.
        context = flutterPluginBinding.applicationContext

        //初始化消息分发器
        PushMessageDispatcher.getInstance().init(
            GeTuiPushManager(context),
            channel,
            context
        )
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Stops Dart calls from reaching this handler; the dispatcher's state is left as it was.
        channel.setMethodCallHandler(null)
    }

    /**
     * getPlatformVersion and getClientId reply with a value; the other known methods reply with null
     * once the call has been handed to the push manager.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getPlatformVersion" -> result.success("Android ${Build.VERSION.RELEASE}")
            "initPushSdk" -> {
                PushMessageDispatcher.getInstance()
                    .pushManager.initPush()
                result.success(null)
            }
            "turnOnPush" -> {
                PushMessageDispatcher.getInstance()
                    .pushManager.turnOnPush2()
                result.success(null)
            }
            "turnOffPush" -> {
                PushMessageDispatcher.getInstance()
                    .pushManager.turnOffPush2()
                result.success(null)
            }
            "bindAlias" -> {
                // A missing alias or aSn argument becomes the text "null", because toString on a
                // null Any? returns that string.
                PushMessageDispatcher.getInstance()
                    .pushManager.bindAlias2(
                        call.argument<Any?>(
                            "alias"
                        ).toString(), call.argument<Any?>(
                            "aSn"
                        ).toString()
                    )
                result.success(null)
            }
            "setTag" -> {
                // tags is read as setTags' ArrayList<String>?, matching how Flutter's standard
                // codec decodes Dart lists; a missing key yields null, which setTags ignores.
                PushMessageDispatcher.getInstance()
                    .pushManager.setTags(
                        call.argument("tags"),
                        call.argument<Any?>("aSn").toString()
                    )
                result.success(null)
            }
            "unbindAlias" -> {
                PushMessageDispatcher.getInstance()
                    .pushManager.unbindAlias(
                        call.argument<Any?>(
                            "alias"
                        ).toString(), call.argument<Any?>(
                            "aSn"
                        ).toString()
                    )
                result.success(null)
            }
            "getClientId" -> result.success(
                PushMessageDispatcher.getInstance()
                    .pushManager.getClientId()
            )
            "onActivityCreate" -> {
                // Reflection errors are swallowed inside registerPushActivity, so this still
                // replies null.
                PushMessageDispatcher.getInstance()
                    .pushManager.registerPushActivity()
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }
}
