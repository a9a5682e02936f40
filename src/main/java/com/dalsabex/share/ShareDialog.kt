/*
 * Shows a bottom sheet of share targets for one web page, whose URL, title, description and image
 * initShareWebPageContent stores in a ShareContent before any tap. A tap first tells the optional
 * ShareClickListener with a ShareData copy, then hands the content to WeChatShareHelper or a
 * QqShareManager and closes the sheet. QQ results go to the listener given at construction or,
 * failing that, to a built-in listener that shows a toast.
 */
package com.dalsabex.share

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.share3.QqShareManager
import app.share3.ShareContent
import app.share3.ShareParams
import app.share3.WeChatShareHelper
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.security.support.R
import com.dalsabex.share.sharektx.ShareData
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

/**
 * Bottom share sheet for a web page: WeChat friend, WeChat moments, QQ and QQ zone. The content is
 * set once with initShareWebPageContent; each target closes the sheet after handing it on.
 */
class ShareDialog @JvmOverloads constructor(
    private val activity: Activity,
    private val qqListener: IUiListener? = null
) : Dialog(activity, R.style.base_dialog), View.OnClickListener {

    /**
     * Filled by initShareWebPageContent and read at tap time, so fields left unset reach the share
     * helpers as null.
     */
    private val content = ShareContent()

    private var shareClickListener: ShareClickListener? = null

    /**
     * This form has no QQ result listener, so QQ results use the built-in toasts.
     */
    constructor(activity: Activity, shareClickListener: ShareClickListener) : this(activity) {
        this.shareClickListener = shareClickListener
    }

    /**
     * Told which target the user picked, with the content being shared.
     */
    interface ShareClickListener {
        fun onWeChatShare(shareData: ShareData)
        fun onWeChatMomentsShare(shareData: ShareData)
        fun onQQShare(shareData: ShareData)
        fun onQQZoneShare(shareData: ShareData)
    }

    /**
     * Null fields become empty strings, so the listener always gets non-null values.
     */
    private fun shareData() = ShareData(content.webpageUrl ?: "", content.title ?: "", content.description ?: "", content.imageUrl ?: "")

    fun initShareWebPageContent(url: String?, title: String?, description: String?, imageUrl: String?) {
        content.webpageUrl = url
        content.title = title
        content.description = description
        content.imageUrl = imageUrl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.popupwindow_share)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        listOf(R.id.ll_share_wechat, R.id.ll_share_timeline, R.id.ll_share_qq, R.id.ll_share_qzone, R.id.ll_share_cancel)
            .forEach { findViewById<View>(it).setOnClickListener(this) }
    }

    override fun onClick(v: View) {
        // Any id not named here, including the cancel row, just closes the sheet.
        when (v.id) {
            R.id.ll_share_wechat -> shareToWx()
            R.id.ll_share_timeline -> shareToWxLine()
            R.id.ll_share_qq -> shareToQQ()
            R.id.ll_share_qzone -> shareToQQZone()
            else -> dismiss()
        }
    }

    fun shareToWx() {
        shareClickListener?.onWeChatShare(shareData())
        // The listener is told before the share starts, whatever the outcome of the share.
        shareToWeChat(false)
    }

    fun shareToWxLine() {
        shareClickListener?.onWeChatMomentsShare(shareData())
        shareToWeChat(true)
    }

    fun shareToQQ() {
        shareClickListener?.onQQShare(shareData())
        // Without a listener from the constructor, the built-in listener shows a toast for
        // success, error or cancel.
        qqShare().shareToQQ(activity, qqListener ?: ResultListener)
        dismiss()
    }

    fun shareToQQZone() {
        shareClickListener?.onQQZoneShare(shareData())
        qqShare().shareToQzone(activity, qqListener ?: ResultListener)
        dismiss()
    }

    private fun shareToWeChat(timeline: Boolean) {
        val helper = WeChatShareHelper(activity, content)
        // Without WeChat installed, a toast is shown instead; the sheet is closed either way.
        if (helper.api.isWXAppInstalled) {
            helper.shareWebpageAsync(timeline)
        } else {
            ToastUtils.show("请先安装微信")
        }
        dismiss()
    }

    private fun qqShare(): QqShareManager {
        // Built fresh on each tap from the current content; a null image URL gives a null image
        // list, and any other URL gives a list of one.
        val params = ShareParams()
        params.setTitle(content.title)
        params.setTargetUrl(content.webpageUrl)
        params.setSummary(content.description)
        params.imageUrls = content.imageUrl?.let { arrayListOf(it) }
        return QqShareManager(activity, params)
    }

    private object ResultListener : IUiListener {
        override fun onComplete(o: Any?) {
            ToastUtils.show("分享成功")
        }

        override fun onError(e: UiError?) {
            // Uses the error's own message when there is one, else a fixed text.
            ToastUtils.show(e?.errorMessage ?: "分享失败")
        }

        override fun onCancel() {
            ToastUtils.show("分享已取消")
        }
    }
}
