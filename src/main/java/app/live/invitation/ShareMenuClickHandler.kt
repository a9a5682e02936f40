/*
 * Acts as the click callback for live-share menu entries. Each tap arrives as a title/number pair,
 * and only the title chooses the action. The copy-link and invitation-card entries first close
 * whichever share dialog (portrait or landscape) is showing. The four social-platform entries only
 * report the share through the presenter and leave the dialogs alone.
 */
package app.live.invitation

import app.account.AccountManager
import app.auth.LoginRouter.openSmsLogin
import app.router.navigateWithJob
import app.share2.qq
import app.share2.qqZone
import app.share2.weChat
import app.share2.weChatMoments

internal class ShareMenuClickHandler(private val presenter: LiveSharePresenter) :
    (Pair<String, Int>) -> Unit {

    override fun invoke(menu: Pair<String, Int>) {
        handleMenuClick(menu)
    }

    /**
     * Titles that match no branch do nothing, and menu.second is never read.
     */
    private fun handleMenuClick(menu: Pair<String, Int>) {
        when (menu.first) {
            "复制链接" -> {
                if (presenter.shareDialog?.isShowing == true) {
                    presenter.shareDialog?.dismiss()
                }
                if (presenter.landscapeShareDialog?.isShowing == true) {
                    presenter.landscapeShareDialog?.dismiss()
                }
                // The dialogs close before copying, so a null share URL still closes them and just
                // skips the copy.
                presenter.liveDetail.liveShareUrl?.let { presenter.copyLink(it) }
            }
            "我的邀请函" -> {
                // A logged-out user is sent to SMS login, and the dialogs stay open with no card
                // screen opened.
                if (AccountManager.isLoggedIn()) {
                    if (presenter.shareDialog?.isShowing == true) {
                        presenter.shareDialog?.dismiss()
                    }
                    if (presenter.landscapeShareDialog?.isShowing == true) {
                        presenter.landscapeShareDialog?.dismiss()
                    }
                    navigateWithJob("/ugc/InvitationCardActivity") {
                        withParcelable("liveDetail", presenter.liveDetail)
                    }
                } else {
                    openSmsLogin()
                }
            }
            // Each platform maps to a fixed channel code, for example a QQ tap reports the live
            // contentId with 2.
            weChatMoments -> presenter.reportShare(presenter.liveDetail.contentId, 1)
            qq -> presenter.reportShare(presenter.liveDetail.contentId, 2)
            weChat -> presenter.reportShare(presenter.liveDetail.contentId, 3)
            qqZone -> presenter.reportShare(presenter.liveDetail.contentId, 4)
        }
    }
}
