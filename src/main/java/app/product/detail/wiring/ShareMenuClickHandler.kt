/*
 * Routes a tapped share-menu item by its title. Share calls the activity; the current match list
 * and the comparison list open only for logged-in users, and other users are sent to SMS login.
 */
package app.product.detail.wiring

import app.account.AccountManager
import app.auth.LoginRouter
import app.menu.popup.MenuItem
import app.router.navigate
import app.router.navigateWithExtras
import com.hikvision.product.detail.ProductDetailB2BActivity

// 分享菜单点击处理
class ShareMenuClickHandler(
    val activity: ProductDetailB2BActivity
) : (MenuItem) -> Unit {

    override fun invoke(item: MenuItem) {
        // Titles not listed here are ignored. The comparison list receives the activity's
        // businessType as the userType extra.
        when (item.name) {
            "分享" -> activity.shareProduct()
            "当前配单" -> {
                if (AccountManager.isLoggedIn()) {
                    navigate("/matchlist/CurrentMatchListActivity")
                } else {
                    LoginRouter.openSmsLogin()
                }
            }
            "对比单" -> {
                if (AccountManager.isLoggedIn()) {
                    navigateWithExtras("/home/ProContrastListActivity", "userType" to activity.vm.businessType)
                } else {
                    LoginRouter.openSmsLogin()
                }
            }
        }
    }
}
