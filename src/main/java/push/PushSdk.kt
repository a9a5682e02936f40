/*
 * Abstracts the push operations the Flutter plugin triggers; PushPlugin creates GeTuiPushManager
 * as the implementation.
 */
package push

interface PushSdk {

    //开启push
    fun turnOnPush2()

    //关闭push
    fun turnOffPush2()

    //初始化push
    fun initPush()

    //获取clientId
    fun getClientId(): String

    fun registerPushActivity()

    fun unbindAlias(alias: String, aSn: String)

    fun bindAlias2(alias: String, aSn: String)

    fun setTags(tags: ArrayList<String>?, aSn: String)
}
