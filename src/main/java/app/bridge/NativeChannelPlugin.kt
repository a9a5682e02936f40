/*
 * Receives method calls from Flutter on one named channel and maps each method name to a native
 * action: opening screens or dialogs, reading account, proxy, server and analytics values, saving
 * media and explaining denied permissions. The Flutter engine calls onAttachedToEngine, which runs
 * setup to create the channel and bind this handler, and onDetachedFromEngine, which runs teardown
 * to unbind it, so calls arrive only between the two. onMethodCall is a single dispatch over
 * call.method. Value-returning cases reply through result.success, unknown names get
 * notImplemented, and the image download and permission cases hand result on to other code to
 * reply.
 */
package app.bridge

import android.content.Intent
import android.net.Proxy
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import app.account.AccountManager
import app.media.save.MediaSaver
import com.app.home.floating.FloatButtonManager
import app.install.prompt.InstallPromptHelper
import app.support.nav.Navigator
import app.auth.LoginRouter
import app.server.config.ServerManager
import app.activity.ActivityStack
import app.ui.comment.CommentDialog
import app.util.GsonUtil
import app.router.navigateWithJob
import com.dalsabex.common.security.codec.Base64Encoder
import app.message.MessageRouter
import app.share.ShareDispatcher
import app.home.HomeDialogHelper
import com.hikvision.account.ex.AccountHelper
import com.hikvision.hikhome.ex.DiamondTypeEx
import com.orhanobut.logger.Logger
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.json.JSONArray
import org.json.JSONObject

class NativeChannelPlugin : MethodChannel.MethodCallHandler, FlutterPlugin {
    /**
     * Null before setup and after teardown; it is kept only so teardown can clear the handler.
     */
    private var channel: MethodChannel? = null

    fun setup(messenger: BinaryMessenger) {
        channel = MethodChannel(messenger, "hik_native")
        channel?.setMethodCallHandler(this)
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        setup(binding.binaryMessenger)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        teardown()
    }

    /**
     * Arguments are read either by key through call.argument or by casting call.arguments to a
     * map, so a missing required key or a value of another type throws out of this method, as the
     * non-null assertion on itemPos does.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "commentDialog" -> {
                // The dialog attaches to whichever activity is on top of the app's stack when the
                // call arrives.
                val activity = ActivityStack.getInstance().getTopActivity()
                val hint = call.argument<String>("hint")
                CommentDialog(activity, hint, CommentSubmitter(call)).show()
            }
            "app_get_device_proxy" -> {
                // Proxy.getDefaultHost returns null when no proxy is set, and the port is then -1;
                // the port is sent as a string under portName.
                val defaultHost = Proxy.getDefaultHost()
                val defaultPort = Proxy.getDefaultPort()
                val map = HashMap<String, Any?>()
                map["hostName"] = defaultHost
                map["portName"] = defaultPort.toString()
                result.success(map)
            }
            "openDiamondAppPage" -> {
                val map = call.arguments as Map<*, *>
                DiamondTypeEx.openYunPage(WidgetInfoAdapter(map as Map<String, Any?>))
            }
            "dialog" -> HomeDialogHelper.showDialog(call.argument<Int>("itemPos")!!, call.argument<String>("userType"))
            "openMessageHomePage" -> {
                if (AccountManager.isLoggedIn()) {
                    MessageRouter.navigateToCloudMessage()
                } else {
                    LoginRouter.openSmsLogin()
                }
            }
            "AnalyticsData" -> {
                val jsonObject = JSONObject()
                // The preset analytics properties are turned into JSON text, Base64-encoded and
                // put under presetAttr, so Flutter receives a JSON string rather than a map.
                val presetProperties = SensorsDataAPI.sharedInstance().presetProperties.toString()
                jsonObject.put("presetAttr", Base64Encoder.encode(presetProperties.toByteArray()))
                result.success(jsonObject.toString())
            }
            "openLink" -> {
                val url = (call.arguments as Map<*, *>)["url"] as String
                // ACTION_VIEW lets the system choose a handler for the URL's scheme; starting it
                // from the top activity means no new-task flag is needed.
                val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
                ActivityStack.getInstance().getTopActivity().startActivity(intent)
            }
            "openScan" -> Navigator.openScanForResult(ActivityStack.getInstance().getTopActivity(), 2)
            "mineMoretools" -> ARouter.getInstance().build("/b2b/service_manage_activity").navigation()
            "update_user_info" -> {
                // The reply goes out before the refresh starts, so Flutter does not wait for the
                // user info to be fetched.
                result.success(null)
                AccountHelper.getUserInfo()
            }
            "tapHomeFloatButton" -> {
                val map = call.arguments as Map<*, *>
                // floatButtonState must be an Int, while labelInfo may be absent or null.
                FloatButtonManager.onTap(map["floatButtonState"] as Int, map["labelInfo"] as String?)
            }
            "openHikWeb" -> {
                val map = call.arguments as Map<*, *>
                val url = map["url"] as String
                // title uses a safe cast, so a missing or non-string title becomes null; url must
                // be a string.
                val title = map["title"] as? String
                navigateWithJob("/home/HikWebActivity") {
                    withString("url", url)
                    withString("title", title)
                }
            }
            "share" -> ShareDispatcher.shareFromMap(call.arguments)
            "LoginState" -> result.success(if (AccountManager.isLoggedIn()) 1 else 0)
            "user_info" -> result.success(GsonUtil.toJson(AccountManager.getUserInfo()))
            "downloadImages" -> {
                val list = ArrayList<Pair<String, Long>>()
                val map = call.arguments as Map<*, *>
                Logger.t("DOWNLOAD_IMAGES").d(map)
                // There are two input shapes. With source equal to third_minutes, the map holds
                // one video as a URL and a size string. Otherwise data holds a JSON array of
                // objects, and each key with its long value becomes one pair.
                val source = map["source"]
                if (source != null && "third_minutes" == source) {
                    val videoUrl = map["videoUrl"] as String
                    val videoSize = map["videoSize"] as String
                    // Here the list passed along is still empty, no notifier is passed, and the
                    // early return skips the JSON branch.
                    val video = videoUrl to videoSize
                    MediaSaver().confirmSaveDialog(ActivityStack.getInstance().getTopActivity(), list, video, null)
                    return
                }
                val data = map["data"] as String
                val id = map["id"] as String
                // For data '[{"a":10,"b":20},{"c":5}]' the list becomes (a,10), (b,20), (c,5);
                // optLong gives 0 for a value that is not a number.
                val array = JSONArray(data)
                for (i in 0 until array.length()) {
                    val jsonObject = array.optJSONObject(i)
                    val keys = jsonObject.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        list.add(key to jsonObject.optLong(key))
                    }
                }
                // Replies only once the save finishes, and only when every file was saved.
                MediaSaver().confirmSaveDialog(ActivityStack.getInstance().getTopActivity(), list, null,
                    SaveSuccessNotifier(result))
            }
            "openMineMerchantAddressActivitySelect" -> result.success(null)
            "BaseEnvUrl" -> result.success(ServerManager.baseUrl)
            "NativeLog" -> {
                // Logs the raw arguments under a fixed tag and acknowledges the call with null.
                Logger.t("ogami").d(call.arguments)
                result.success(null)
            }
            "request_native_permission" -> disPatchPermission(call, result)
            "openOtherApp" -> {
                // A non-map argument skips the deferred action but still gets a reply; id must be
                // an Int or null.
                val map = call.arguments as? Map<*, *>
                if (map != null) {
                    InstallPromptHelper.runDeferredAction(map["id"] as Int?)
                }
                result.success(null)
            }
            "user_token" -> result.success(AccountManager.getAccessToken())
            else -> result.notImplemented()
        }
    }

    /**
     * The handler is cleared before the reference is dropped, so the messenger stops delivering
     * calls to this instance.
     */
    fun teardown() {
        channel?.setMethodCallHandler(null)
        channel = null
    }

    companion object
}
