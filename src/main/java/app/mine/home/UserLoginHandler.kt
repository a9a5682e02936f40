/*
 * Opens the Flutter page at path main_page for any AppUser passed in, null included.
 */
package app.mine.home

import app.flutter.openFlutterPageByPath
import com.hikvision.data.bean.account.AppUser

internal object UserLoginHandler : (AppUser?) -> Unit {
    override fun invoke(appUser: AppUser?) = trackMainPage(appUser)

    private fun trackMainPage(appUser: AppUser?) {
        openFlutterPageByPath("main_page")
    }
}
