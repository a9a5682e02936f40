/*
 * Shares one link to QQ, Qzone or WeChat. Construction starts an image fetch, fills ShareParams
 * with the link, the text and an app-logo thumbnail, and builds separate request bundles for QQ
 * and Qzone. QQ and Qzone calls pass their bundle to the Tencent SDK with this object as listener,
 * whose callbacks show toasts. WeChat calls check that the client is installed and that no
 * compression is pending, then set compressing and run prepareImage with a task that continues the
 * share.
 */
package app.share2

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.Toast
import app.download.FileDownloader
import app.image.BitmapResizer
import app.log.Logger
import app.share.model.ShareParams
import app.share.model.WxShareSender
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.share.R
import com.tencent.connect.share.QQShare
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import java.io.ByteArrayOutputStream

class QqShareHelper(private val context: Context, url: String, title: String, summary: String?, private val imageUrl: String?) : IUiListener {
    val params = ShareParams()
    private val tencent: Tencent? = Tencent.createInstance("YOUR_QQ_APP_ID", context)
    val wxSender = WxShareSender(context)
    private val iconRes = R.drawable.share_icon_app_logo
    private var qqBundle: Bundle?
    private var qzoneBundle: Bundle?
    var compressing = false

    init {
        // Starts the image download with no follow-up task; the WeChat share methods call
        // prepareImage again with their own task.
        prepareImage(imageUrl)
        params.imageData = buildThumbnail()
        params.targetUrl = url
        params.title = title
        params.summary = summary
        qqBundle = Bundle().also {
            it.putInt("req_type", QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
            it.putString("title", title)
            it.putString("summary", summary)
            it.putString("targetUrl", url)
            it.putString("imageUrl", imageUrl)
            it.putString("appName", context.getAppName())
        }
        qzoneBundle = Bundle().also {
            it.putInt("req_type", QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
            it.putString("title", title)
            it.putString("summary", summary)
            it.putString("targetUrl", url)
            // Qzone gets the image URL in a one-item list, while the QQ bundle holds it as a plain
            // string.
            it.putStringArrayList("imageUrl", arrayListOf(imageUrl))
            it.putString("appName", context.getAppName())
        }
    }

    fun shareToWeChat(onDone: (() -> Unit)? = null) {
        if (tencent == null) throw RuntimeException("you must call method initShareWebPageContent first to init data!")
        if (!wxSender.isInstalled!!) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show()
            return
        }
        if(compressing){
            ToastUtils.show("正在压缩分享图片，请稍候...")
            return
        }
        compressing = true
        // The task runs when the image is ready, or at once if nothing needs downloading.
        prepareImage(imageUrl, ShareUploadByUrlTask(this, onDone))
    }

    fun shareToWeChatMoments(onDone: (() -> Unit)? = null) {
        if (tencent == null) throw RuntimeException("you must call method initShareWebPageContent first to init data!")
        if (!wxSender.isInstalled!!) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show()
            return
        }
        if(compressing){
            ToastUtils.show("正在压缩分享图片，请稍候...")
            return
        }
        compressing = true
        prepareImage(imageUrl, ShareUploadByImageTask(this, onDone))
    }

    fun shareToQzone(onDone: (() -> Unit)? = null) {
        if (tencent == null) throw RuntimeException("you must call method initShareWebPageContent first to init data!")
        tencent?.shareToQzone(context as? Activity, qzoneBundle, this)
        // onDone runs right after the SDK call returns, before any listener callback reports the
        // result.
        onDone?.invoke()
    }

    fun shareToQQ(onDone: (() -> Unit)? = null) {
        val logger = Logger.getLogger("devlog")
        logger.log(context.javaClass.name)
        if (tencent == null) throw RuntimeException("you must call method initShareWebPageContent first to init data!")
        tencent?.shareToQQ(context as? Activity, qqBundle, this)
        onDone?.invoke()
    }

    override fun onError(error: UiError?) {}

    override fun onComplete(response: Any?) {
        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show()
    }

    override fun onCancel() {
        Toast.makeText(context, "分享已取消", Toast.LENGTH_SHORT).show()
    }

    /**
     * Decodes the app logo and compresses it; a failed decode gives null.
     */
    fun buildThumbnail(): ByteArray? = BitmapFactory.decodeResource(context.resources, iconRes).compressThumbnail()

    /**
     * Looks up the application's label resource id from package info and resolves it to text; any
     * exception is printed and null is returned.
     */
    fun Context.getAppName(): String? {
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager?.getPackageInfo(context.packageName, 0)
            val labelRid = packageInfo?.applicationInfo?.labelRes
            return context.resources?.getString(labelRid!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun prepareImage(source: String?, onDone: (() -> Unit)? = null) {
        // Downloads only when thumbData is null and the source is non-empty, naming the file from
        // the current milliseconds; otherwise onDone runs at once.
        if (this.params.thumbData == null && !source.isNullOrEmpty()) {
            FileDownloader.getInstance().download(source, null, "${System.currentTimeMillis()}.png", ImageLoadListener(this, onDone))
        } else {
            onDone?.invoke()
        }
    }

    /**
     * Scales the bitmap to a 180 by 180 crop and encodes it as JPEG, first at quality 100.
     */
    fun Bitmap?.compressThumbnail(): ByteArray? {
        if (this == null) return null
        val thumb = BitmapResizer.resizeAndCrop(this, 180, 180, true);
        val array = ByteArrayOutputStream()
        thumb.compress(Bitmap.CompressFormat.JPEG, 100, array)
        var options = 95
        // Lower the JPEG quality until the thumbnail is below 32 KB
        while (array.toByteArray().size / 1024 >= 32) {
            array.reset()
            // Quality drops by 10 while it is above 10 and by 1 from 10 down: 85, 75, and so on to
            // 15, then 5, 4, 3, 2, 1. The size test uses whole kilobytes, so 32767 bytes gives 31
            // and passes.
            val step = if (2 <= options && 10 >= options) 1 else if (options > 10) 10 else break
            options -= step
            thumb.compress(Bitmap.CompressFormat.JPEG, options, array)
        }
        thumb.recycle()
        return array.toByteArray()
    }

}
