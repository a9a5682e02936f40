package app.program.comment

import app.account.AccountManager
import app.auth.LoginRouter
import app.program.comment.toolbar.setLikeChecked
import com.dalsabex.base.ui.enteraction.EnterActionToolBar
import com.hikvision.quavinix.R
import com.hikvision.programlib.detail.QuaviNixDetailActivity

class LikeClickHandler(
    private val view: EnterActionToolBar,
    private val context: QuaviNixDetailActivity
) : (Int) -> Unit {
    override fun invoke(type: Int) {
        when (type) {
            0 -> context.dialogOf.showDialog()
            2 -> if (AccountManager.isLoggedIn()) {
                if (context.vm.pendingRefresh) {
                    view.setLikeChecked(false)
                    context.vm.deleteComment(context.contentIdOf)
                    val curr = context.findViewById<EnterActionToolBar>(R.id.enterBar).gettvLike().text.toString().toInt()
                    context.findViewById<EnterActionToolBar>(R.id.enterBar).setCounts(-1, curr - 1)
                } else {
                    view.setLikeChecked(true)
                    context.vm.addComment(context.contentIdOf)
                    context.trackEvent("APPProjectLikeClick")
                    val curr = context.findViewById<EnterActionToolBar>(R.id.enterBar).gettvLike().text.toString().toInt()
                    context.findViewById<EnterActionToolBar>(R.id.enterBar).setCounts(-1, curr + 1)
                }
            } else {
                view.setLikeChecked(false)
                LoginRouter.openSmsLogin()
            }
        }
    }
}
