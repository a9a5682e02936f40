/*
 * Implements PushSdk over the GeTui PushManager singleton, passing the stored context to each
 * call. initPush installs PushLogger before initializing the SDK. registerPushActivity reaches a
 * declared SDK method through reflection, and setTags converts plain strings into Tag objects.
 */
package push

import android.content.Context
import com.hikvision.flutter_information.GeTuiPluginActivity
import com.igexin.sdk.PushManager
import com.igexin.sdk.Tag

class GeTuiPushManager(private val context: Context) : PushSdk {

    override fun turnOnPush2() {
        PushManager.getInstance().turnOnPush(context)
    }

    override fun turnOffPush2() {
        PushManager.getInstance().turnOffPush(context)
    }

    override fun getClientId(): String = PushManager.getInstance().getClientid(context)


    override fun initPush() {
        //初始化日志类
        PushManager.getInstance().setDebugLogger(
            context,
            PushLogger
        )
        //初始化SDK
        PushManager.getInstance().initialize(context)
    }

    /**
     * 反射调用该方法
     */
    override fun registerPushActivity() {
        // Any failure, such as the method not existing in the bundled SDK, is caught and only
        // printed, so the calling Flutter method still replies.
        try {
            val method = PushManager::class.java.getDeclaredMethod(
                "registerPushActivity",
                *arrayOf<Class<*>>(
                    Context::class.java,
                    Class::class.java
                )
            )
            // Needed because the method is found with getDeclaredMethod and may not be public.
            method.isAccessible = true
            method.invoke(
                PushManager.getInstance(),
                context,
                GeTuiPluginActivity::class.java
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun unbindAlias(alias: String, aSn: String) {
        PushManager.getInstance().unBindAlias(
            context,
            alias,
            false
        )
    }

    override fun bindAlias2(alias: String, aSn: String) {
        PushManager.getInstance().bindAlias(context, alias, aSn)
    }

    override fun setTags(tags: java.util.ArrayList<String>?, aSn: String) {
        // A null or empty list sends nothing to the SDK. Example: ["vip", "beta"] becomes two Tag
        // objects named vip and beta.
        if (tags != null && tags.isNotEmpty()) {
            var tagParam: Array<Tag?> = arrayOfNulls(tags.size)
            for (i in 0 until tags.size) {
                val tag = Tag()
                tag.name = tags.get(i)
                tagParam[i] = tag
            }
            PushManager.getInstance().setTag(context, tagParam, aSn)
        }
    }
}
