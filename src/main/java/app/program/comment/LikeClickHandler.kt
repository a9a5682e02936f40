/*
 * Handles toolbar actions on the detail screen. Type 0 opens the activity's dialog, type 2 toggles
 * a like, and any other type does nothing. A toggle needs a logged-in account; without one, the
 * toolbar is reset and the SMS login route opens.
 */
package app.program.comment

import app.account.AccountManager
import app.auth.LoginRouter
import app.ui.toolbar.clicked
import com.dalsabex.base.ui.enteraction.EnterActionToolBar
import com.hikvision.quavinix.R
import com.hikvision.programlib.detail.QuaviNixDetailActivity

class LikeClickHandler(
    private val view: EnterActionToolBar,
    private val context: QuaviNixDetailActivity
) : (Int) -> Unit {
    override fun invoke(type: Int) {
        when (type) {
            0 -> context.dialog.showDialog()
            2 -> if (AccountManager.isLoggedIn()) {
                // pendingRefresh picks the direction: true takes the deleteComment path, false the
                // addComment path with tracking.
                if (context.vm.pendingRefresh) {
                    view.clicked(false)
                    context.vm.deleteComment(context.contentId)
                    // The count is updated locally from the like view's displayed text, not from a
                    // response. For example, a shown 5 becomes 4 here and 6 on the other path.
                    val curr = context.findViewById<EnterActionToolBar>(R.id.enterBar).gettvLike().text.toString().toInt()
                    context.findViewById<EnterActionToolBar>(R.id.enterBar).setCounts(-1, curr - 1)
                } else {
                    view.clicked(true)
                    context.vm.addComment(context.contentId)
                    context.trackEvent("APPProjectLikeClick")
                    val curr = context.findViewById<EnterActionToolBar>(R.id.enterBar).gettvLike().text.toString().toInt()
                    context.findViewById<EnterActionToolBar>(R.id.enterBar).setCounts(-1, curr + 1)
                }
            } else {
                view.clicked(false)
                LoginRouter.openSmsLogin()
            }
        }
    }
}
