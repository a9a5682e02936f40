/*
 * Builds xUtils HttpUtils clients configured with the cookie store from CookieStoreProvider; every
 * accessor constructs a new instance instead of reusing one.
 */
package app.http

import app.http.support.CookieStoreProvider
import com.lidroid.xutils.HttpUtils

object HttpClientHolder {
    fun createHttpUtils(): HttpUtils {
        return HttpUtils().apply {
            configCookieStore(CookieStoreProvider.provide())
        }
    }

    fun getHttpUtils(): HttpUtils = createHttpUtils()

    fun get(): HttpUtils = createHttpUtils()

    object HttpUtilsProvider {
        @JvmStatic
        fun getHttpUtils(): HttpUtils = createHttpUtils()
    }
}
