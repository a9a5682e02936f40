/*
 * Dispatches a popup menu choice by its visible label. The item labelled 分享 calls the activity's
 * share, while the other two open their route screens only for logged-in users and otherwise open
 * SMS login.
 */
package app.product.detail.wiring

import app.account.AccountManager
import app.auth.LoginRouter
import app.menu.popup.MenuItem
import app.router.navigate
import com.hikvision.product.detail.ProductDetailYunActivity

class ShareMenuListener(
    private val activity: ProductDetailYunActivity
) : (MenuItem) -> Unit {

    override fun invoke(menuItem: MenuItem) {
        onMenuItemSelected(menuItem)
    }

    fun onMenuItemSelected(menuItem: MenuItem) {
        // Matching is on the exact label text, so any other name, including a relabelled item,
        // does nothing.
        when (menuItem.name) {
            "分享" -> activity.share()
            "对比单" -> {
                if (AccountManager.isLoggedIn()) {
                    navigate("/home/ProContrastListActivity")
                }else {
                    LoginRouter.openSmsLogin()
                }
            }
            "当前配单" -> {
                if (AccountManager.isLoggedIn()) {
                    navigate("/matchlist/CurrentMatchListActivity")
                }else {
                    LoginRouter.openSmsLogin()
                }
            }
        }
    }
}
