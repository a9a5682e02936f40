package app.http.support

import com.lidroid.xutils.util.PreferencesCookieStore
import service.locator.ServiceLocator

/**
 * The one cookie store of the xUtils clients, kept in the app's preferences.
 */
object CookieStoreProvider {

    private val cookieStore: PreferencesCookieStore by lazy {
        PreferencesCookieStore(ServiceLocator.getAppContext()!!)
    }

    fun provide(): PreferencesCookieStore = cookieStore
}
