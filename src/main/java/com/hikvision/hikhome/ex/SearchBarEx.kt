/*
 * Wires the search bar's three click points to navigation. The left button opens a scanner, the
 * middle opens a Flutter search page, and the right opens cloud messages or SMS login. The two
 * variants differ only in the left action. The home variant asks for camera permission and scans
 * for a result. The B2B variant reads a stored flag to choose between the scanner and an account
 * QR guide. The typed search text is ignored; the Flutter page and its "type" argument depend only
 * on isProduct and isConsult.
 */
package com.hikvision.hikhome.ex

import android.Manifest
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.flutter.openFlutterPageWithMap
import app.auth.LoginRouter
import app.permission.PermissionMessages
import com.dalsabex.base.ui.widget.search.SearchBar
import app.cache.PrefsHelper
import app.message.MessageRouter
import app.support.nav.Navigator
import app.account.AccountManager

/**
 * Shared by both bars' right click: a logged-in user goes to cloud messages, and anyone else goes
 * to the SMS login page.
 */
fun clickRightBTN() {
    if (AccountManager.isLoggedIn()) {
        MessageRouter.navigateToCloudMessage()
    } else {
        LoginRouter.openSmsLogin()
    }
}

/**
 * 首页搜索栏
 */
fun SearchBar.initSearchBar(
    activity: FragmentActivity,
    isConsult: Boolean = false,
    isProduct: Boolean = false
) {
    this.setListener(object : SearchBar.OnSearchBarClickListener {
        override fun leftClick() {
            // The scanner opens only when the camera permission is granted; a denial does nothing
            // and shows no message.
            PermissionMessages.getInstance().requestPermissions(activity,
                Manifest.permission.CAMERA) { granted, _ ->
                if (granted) {
                    // The scan result comes back to activity under request code 2.
                    Navigator.openScanForResult(activity, 2)
                }
            }
        }

        override fun searchClick(searchContent: String?) {
            // isProduct is checked first, so the product search wins when both flags are true;
            // with both false, the generic entrance page opens with an empty argument map.
            if (isProduct) {
                openFlutterPageWithMap("SearchStandardInputPage",
                    mapOf(Pair("type", "product")))
            } else if (isConsult) {
                openFlutterPageWithMap("SearchStandardInputPage",
                    mapOf(Pair("type", "news")))
            } else {
                openFlutterPageWithMap("SearchEntrancePage", hashMapOf())
            }
        }

        override fun rightClick() {
            clickRightBTN()
        }
    })
}


/**
 * B2B搜索栏
 */
fun SearchBar.initB2BSearchBar(
    activity: Activity,
    isConsult: Boolean = false,
    isProduct: Boolean = false
) {
    this.setListener(object : SearchBar.OnSearchBarClickListener {
        override fun leftClick() {
            // When the flag was never stored it reads as false, so the account QR guide opens
            // instead of the scanner; no camera permission is requested in this variant.
            val isAuth = PrefsHelper.getBoolean("noLoginAuthGuide", false)
            if (isAuth) {
                Navigator.openScan(activity)
            } else {
                Navigator.openAccountQrGuide()
            }
        }

        override fun searchClick(searchContent: String?) {
            if (isProduct) {
                openFlutterPageWithMap("SearchStandardInputPage",
                    mapOf(Pair("type", "product")))
            } else if (isConsult) {
                openFlutterPageWithMap("SearchStandardInputPage",
                    mapOf(Pair("type", "news")))
            } else {
                openFlutterPageWithMap("SearchEntrancePage", hashMapOf())
            }
        }

        override fun rightClick() {
            clickRightBTN()
        }
    })
}
