/*
 * Builds and shows two dialogs for a post: a feature dialog whose clicks lead to a delete
 * confirmation or to PostActivity, and a share dialog that adds copy-link, collect, delete and
 * report entries beside the share targets. Clicks are matched on the pair's label and turned into
 * local work (clipboard copy, confirmation dialog, starting PostActivity) or into ActionCallback
 * calls, so the owner does the actual deleting, reporting and collecting. The feature dialog is
 * built once and reused, while a new share dialog is built on every call.
 */
package app.post.menu

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import app.account.AccountManager
import app.auth.LoginRouter
import app.dialog.TextDialog
import app.server.config.ApiUrls
import app.share2.obtainFCShareDialog
import app.share2.obtainFCSingleDialog
import app.share2.qq
import app.share2.qqZone
import app.share2.weChat
import app.share2.weChatMoments
import app.ugc.api.UgcApi
import app.ui.callbacks.toast.ToastUtils
import app.util2.isNotEmpty
import com.dalsabex.share.featureset.FeatureCollectionDialog
import com.dalsabex.share.sharektx.ShareData
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.PostDetailBean
import com.hikvision.ugc.bean.PostItemBean
import com.hikvision.ugc.post.PostActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import service.locator.ServiceLocator

/**
 * Manages the feature dialog and share dialog for a post.
 */
class PostActionMenu(
    val callback: ActionCallback
) {

    /**
     * Every method has an empty default body, so an implementer overrides only the events it
     * handles.
     */
    interface ActionCallback {
        /** Called when user confirms delete of this post. */
        fun onDelete(postId: Long) {}
        /** Called when user picks report for this post. */
        fun onReport(postId: Long) {}
        /** Called when user toggles collect in share dialog. */
        fun onCollectChanged(isCollected: Boolean) {}
    }

    /**
     * Created on the first openFeatureDialog call and never cleared, so every later call shows
     * this same instance.
     */
    private var featureDialog: FeatureCollectionDialog? = null
    /**
     * Holds the most recently built share dialog so its click lambda can dismiss it.
     */
    private var shareDialog: FeatureCollectionDialog? = null
    /**
     * Set on every openFeatureDialog call; the reused feature dialog's handler reads this field
     * instead of a captured parameter, so it always acts on the latest post.
     */
    private var currentPostItem: PostItemBean? = null

    fun openFeatureDialog(activity: Activity, postItem: PostItemBean?) {
        currentPostItem = postItem

        // On reuse the existing items and handler stay as they are; only currentPostItem above
        // changes.
        if (featureDialog != null) {
            featureDialog!!.show()
            return
        }

        val dialog = activity.obtainFCSingleDialog(arrayListOf<Pair<String, Int>>()) {
            when (it.first) {
                "" -> {
                    featureDialog!!.dismiss()
                    // Delete needs a second confirmation; onDelete fires only on confirm and only
                    // while a current post is set.
                    val deleteDialog = TextDialog(activity, object : TextDialog.DefaultButtonListener() {
                        override fun onConfirm() {
                            super.onConfirm()
                            currentPostItem?.id?.let { callback.onDelete(it) }
                        }
                    })
                    deleteDialog.withTitle("")
                        .withMessage("确定删除帖子吗？")
                        .withCancelText("")
                        .withConfirmText("")
                        .show()
                }
                "" -> {
                    featureDialog!!.dismiss()
                    val intent = Intent(activity, PostActivity::class.java)
                    intent.putExtra("simpleData", currentPostItem)
                    // The outcome arrives in the activity's onActivityResult with request code 3,
                    // not in this class.
                    activity.startActivityForResult(intent, 3)
                }
            }
        }

        featureDialog = dialog
        dialog.show()
    }

    /**
     * A null post shows nothing; this entry always passes showCollect as false, so the collect
     * entry is never offered from here.
     */
    fun showShareDialog(activity: Activity, postItem: PostItemBean?, index: Int) {
        if (postItem != null) {
            showShareDialog(activity, postItem, index, false)
        }
    }

    private fun showShareDialog(activity: Activity, postItem: PostItemBean, index: Int, showCollect: Boolean) {
        val postUrl = ApiUrls.getShareUrlForId(postItem.id)

        val description = postItem.normalContent ?: ""
        val contact = "" + postItem.userName + ""
        // The preview comes from the first graphic: a video uses imageUrl, otherwise smallImageUrl
        // is preferred when non-null.
        val image = if (isNotEmpty(postItem.graphicInfoList)) {
            val bean = postItem.graphicInfoList!![0]
            if (bean.isVideo) bean.imageUrl else if (bean.smallImageUrl != null) bean.smallImageUrl else bean.imageUrl
        } else ""

        val data = ShareData(postUrl, description, contact, image ?: "")

        val sharedItems = mutableListOf<Pair<String, Int>>()
        sharedItems.add(Pair("", R.drawable.icon_copy_url_collection))

        // With showCollect true the post must be a PostDetailBean, since it is cast here and in
        // the click handler; the icon follows the current collected state.
        if (showCollect) {
            if (!(postItem as PostDetailBean).isCollected()) {
                sharedItems.add(Pair("", R.drawable.icon_save_collection))
            } else {
                sharedItems.add(Pair("", R.drawable.share_ic_collected))
            }
        }

        // Own posts get the delete entry; other posts get report unless their role equals 4, in
        // which case neither is added.
        if (postItem.isMyPost()) {
            sharedItems.add(Pair("", R.drawable.icon_cancle_collection))
        } else if (4 != postItem.role) {
            sharedItems.add(Pair("", R.drawable.ugc_ic_report))
        }

        // shareDialog is assigned before show, so the non-null assertions in this lambda hold once
        // a click can arrive.
        val dialog = activity.obtainFCShareDialog(data, sharedItems) {
            when (it.first) {
                "" -> {
                    shareDialog!!.dismiss()
                    copyToClipboard(ApiUrls.getShareUrlForId(postItem.id))
                }
                "", "" -> {
                    // Logged out, the dialog stays open and SMS login opens; logged in, the
                    // callback gets the opposite of the current state, so false becomes true.
                    if (AccountManager.isLoggedIn()) {
                        shareDialog!!.dismiss()
                        callback.onCollectChanged(!(postItem as PostDetailBean).isCollected())
                    } else {
                        LoginRouter.openSmsLogin()
                    }
                }
                "" -> {
                    if (AccountManager.isLoggedIn()) {
                        shareDialog!!.dismiss()
                        val deleteDialog = TextDialog(activity, object : TextDialog.DefaultButtonListener() {
                            override fun onConfirm() {
                                super.onConfirm()
                                callback.onDelete(postItem.id)
                            }
                        })
                        deleteDialog.withTitle("")
                            .withMessage("确定删除帖子吗？")
                            .withCancelText("")
                            .withConfirmText("")
                            .show()
                    } else {
                        LoginRouter.openSmsLogin()
                    }
                }
                "" -> {
                    shareDialog!!.dismiss()
                    callback.onReport(postItem.id)
                }
                // A share-target click does not dismiss the dialog; it only starts the background
                // action count.
                weChatMoments, qq, weChat, qqZone -> {
                    reportPost(postItem)
                }
            }
        }

        shareDialog = dialog
        dialog.show()
    }

    private fun reportPost(postItem: PostItemBean) {
        if (AccountManager.isLoggedIn()) {
            // GlobalScope ties the request to no lifecycle and runCatching swallows any failure,
            // so the outcome never reaches the UI; logged out, nothing is sent.
            GlobalScope.launch {
                runCatching {
                    UgcApi.getService().countActionAmountByUser(
                        postItem.id.toString(),
                        actionUserId = AccountManager.getAccountNo(),
                        actionUserName = AccountManager.getNickName()
                    )
                }
            }
        }
    }

    private fun copyToClipboard(url: String) {
        // Without an application context the copy is skipped silently, with no toast.
        val context = ServiceLocator.getAppContext() ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(null, url)
        clipboard.setPrimaryClip(clip)
        ToastUtils.show("已复制到粘贴板")
    }
}
