/*
 * Drives the live room's share dialogs and no-permission dialog for one live detail. Each dialog
 * is built on first show, cached in a field, and simply shown again on later calls. The share
 * dialogs get share data derived from the detail, plus a menu whose clicks go to a
 * ShareMenuClickHandler that holds this presenter. copyLink and reportShare are internal, so other
 * classes in the module can reach them.
 */
package app.live.invitation

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.account.AccountManager
import app.util.GsonUtil
import app.dialog.ConfirmDialog
import app.share2.obtainFCLandScapeShareDialog
import app.share2.obtainFCShareDialog
import app.ui.callbacks.toast.ToastUtils
import app.ugc.api.UgcApi
import com.dalsabex.share.featureset.FeatureCollectionDialog
import com.dalsabex.share.featureset.FeatureCollectionLandScapeDialog
import com.dalsabex.share.sharektx.ShareData
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.LiveDetailBean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import service.locator.ServiceLocator

internal class LiveSharePresenter(internal val liveDetail: LiveDetailBean) {
    /**
     * The portrait, landscape and confirm dialogs are cached separately. Each is built with the
     * activity passed on its first show, and later calls reuse it even if a different activity is
     * passed.
     */
    internal var shareDialog: FeatureCollectionDialog? = null
    internal var landscapeShareDialog: FeatureCollectionLandScapeDialog? = null
    internal var confirmDialog: ConfirmDialog? = null

    fun showShareDialog(activity: Activity) {
        if (this.shareDialog == null) {
            // The menu holds label-and-icon pairs in display order: copy link first, then my
            // invitation.
            val config = ArrayList<Pair<String, Int>>()

            config.add("复制链接" to R.drawable.icon_copy_url_collection)
            config.add("我的邀请函" to R.drawable.img_share_icon_invitation)

            this.shareDialog = activity.obtainFCShareDialog(
                this.buildShareData(this.liveDetail),
                config,
                this.createShareListener()
            )
        }

        this.shareDialog?.show()
    }

    /**
     * Mirrors showShareDialog with its own cache, so showing both orientations builds two
     * independent dialogs.
     */
    fun showLandscapeShareDialog(activity: Activity) {
        if (this.landscapeShareDialog == null) {
            val config = ArrayList<Pair<String, Int>>()

            config.add("复制链接" to R.drawable.icon_copy_url_collection)
            config.add("我的邀请函" to R.drawable.img_share_icon_invitation)

            this.landscapeShareDialog = activity.obtainFCLandScapeShareDialog(
                this.buildShareData(this.liveDetail),
                config,
                this.createShareListener()
            )
        }

        this.landscapeShareDialog?.show()
    }

    fun showNoPermissionDialog(activity: Activity) {
        if (this.confirmDialog == null) {
            val dialog = ConfirmDialog(activity, true)

            // The sure button dismisses the cached dialog and finishes the activity. This relies
            // on the field assignment below happening before any click.
            dialog.setSureButton("确定", ConfirmFinishListener(owner = this, activity = activity))
            dialog.setContent("抱歉，您无直播观看权限", true)
            this.confirmDialog = dialog
        }

        this.confirmDialog?.show()
    }

    internal fun copyLink(url: String) {
        // Without an app context the copy is skipped quietly and no toast appears.
        val context = ServiceLocator.getAppContext() ?: return
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, url))
        ToastUtils.showToast("成功复制直播链接")
    }

    fun dismissDialogs() {
        // Only dialogs that are showing are dismissed, and the cached instances stay for reuse.
        // The confirm dialog is not touched here.
        this.shareDialog?.takeIf { it.isShowing }?.dismiss()
        this.landscapeShareDialog?.takeIf { it.isShowing }?.dismiss()
    }

    private fun buildShareData(bean: LiveDetailBean): ShareData {
        // A missing URL, title or avatar becomes an empty string. A null name is interpolated as
        // text, so the description becomes "主播: null".
        val pageUrl = bean.liveShareUrl ?: ""
        val title = bean.title ?: ""
        val description = "主播: ${bean.name}"
        val thumbNailUrl = bean.userAvatar ?: ""

        return ShareData(
            pageUrl,
            title,
            description,
            thumbNailUrl
        )
    }

    /**
     * Each share dialog gets its own handler instance, and both handlers point at this presenter.
     */
    private fun createShareListener(): (Pair<String, Int>) -> Unit {
        return ShareMenuClickHandler(presenter = this)
    }

    internal fun reportShare(id: Long, way: Int) {
        // Only logged-in users report. The request runs in GlobalScope, its response is discarded,
        // and runCatching swallows any failure from shareContent.
        if (AccountManager.isLoggedIn()) {
            GlobalScope.launch {
                // The body is built from a map with two keys; for example, id 12 and way 1 give
                // contentId 12 and shareWay 1.
                val body = GsonUtil.toRequestBody(
                    mapOf(
                        "contentId" to id,
                        "shareWay" to way
                    )
                )

                runCatching { UgcApi.getService().shareContent(body) }
            }
        }
    }

}
