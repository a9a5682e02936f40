/*
 * Shows an invitation card for a live stream described by the LiveDetailBean passed in the intent,
 * and lets the user save a picture of it to the gallery. onCreate fills the text and avatar views
 * from postDetail and hides rows whose data is missing. It then builds the QR code off the main
 * thread through createQrBitmap. saveCard draws the already laid-out root view into a bitmap,
 * writes it as a JPEG, inserts it into MediaStore and reports the outcome in a toast.
 */
package com.hikvision.ugc.live.liveroom

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvbase.BaseSupportActivity
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.LiveDetailBean

import app.image.GlideHelper
import app.image.BitmapSaver
import app.image.binding.AvatarBindingAdapter
import app.ui.view.updateVisibility
import app.ui.layout2.dp2px
import app.ui.ScreenUtils2
import app.datetime.DateUtils
import app.account.AccountManager
import app.ui.callbacks.toast.ToastUtils
import app.common.StatusBarHelper
import app.qrcode.QrCodeGenerator
import app.ui.resources.getContextColor

import kotlinx.android.synthetic.main.ugc_activity_invitation_card.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File

@Route(path = "/ugc/InvitationCardActivity")
class InvitationCardActivity : BaseSupportActivity() {
    /**
     * Read once, on first access; it is null when the "liveDetail" extra is absent, and every use
     * goes through safe calls, so a missing bean leaves the card fields empty.
     */
    val postDetail: LiveDetailBean? by lazy {
        intent.getParcelableExtra<LiveDetailBean>("liveDetail")
    }

    override fun applyWindowStyle() {
        StatusBarHelper.setupStatusBar(this@InvitationCardActivity, root)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ugc_activity_invitation_card)
        val screenWidth = ScreenUtils2.getScreenWidth()
        val cardWidth = dp2px(533)

        // Move the guidelines up when the card would not fit on the screen
        val margin = screenWidth * 0.19
        // Example: on a 1080 px wide screen at 3x density, the margin is 205.2 px and the card is
        // 1599 px, so the sum exceeds the width and both guidelines move to 15%.
        if (cardWidth + margin > screenWidth) {
            guideLine.setGuidelinePercent(0.15f)
            gl.setGuidelinePercent(0.15f)
        }

        ivBack.setOnClickListener { finish() }
        save.setOnClickListener { saveCard() }

        tvName.text = AccountManager.getNickName()
        tvTitle.text = (postDetail?.title).orEmpty()
        AvatarBindingAdapter.loadAvatar(lecturersAvatar, postDetail?.userAvatar)

        lecturersName.text = "讲师：" + (postDetail?.name).orEmpty()
        val userTitle = postDetail?.userTitle
        // The rank row is shown only when a non-empty title exists, so no empty label takes up
        // space.
        if (userTitle.isNullOrEmpty()) {
            lecturersRank.visibility = View.GONE
        } else {
            lecturersRank.visibility = View.VISIBLE
            lecturersRank.text = postDetail?.userTitle
        }
        // The start time is parsed and reformatted as "yyyy-MM-dd HH:mm"; without it the whole
        // time row is hidden.
        if (null != postDetail?.startTime) {
            liveTime.text =
                "直播时间：" + DateUtils.formatWithPattern(
                    DateUtils.parseDateTime(
                        postDetail?.startTime
                    ), "yyyy-MM-dd HH:mm"
                )
        } else {
            liveTime.updateVisibility(View.GONE)
        }

        // QR encoding and logo decoding run on the IO dispatcher, and the result is set back on
        // the main thread; a null result leaves the image view empty.
        launch(Dispatchers.Main) {
            val qrBitmap = withContext(Dispatchers.IO) { createQrBitmap() }
            ivQrCode.setImageBitmap(qrBitmap)
        }
    }

    /**
     * Draws the view at its current size, so it must be called after layout; a zero width or
     * height makes createBitmap throw. RGB_565 stores no alpha channel.
     */
    fun captureView(view: View): Bitmap {
        val bitmap: Bitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    fun saveCard() {
        val image = captureView(root)
        val filePath: String =
            GlideHelper.getPhotoCacheDir(this)?.path + File.separator + System.currentTimeMillis() + ".jpg"
        val saved = BitmapSaver.save(image, File(filePath), Bitmap.CompressFormat.JPEG)
        // MediaStore insertion is tried only when the file write succeeded; its returned URI
        // string alone decides which toast appears.
        val uri = if (!saved) null else MediaStore.Images.Media.insertImage(
            contentResolver, filePath, "示例商城邀请函", "示例商城直播邀请函"
        )
        // The scanner broadcast is sent whether or not the save succeeded.
        val intent =
            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath))
        sendBroadcast(intent)
        ToastUtils.show(if (uri != null) "成功保存到相册" else "下载失败")
    }

    /**
     * Returns null when there is no detail bean or it has no share URL; otherwise it encodes the
     * URL into a 140 dp code with the logo in the middle.
     */
    fun createQrBitmap(): Bitmap? {
        val logo = BitmapFactory.decodeResource(
            this@InvitationCardActivity.resources,
            R.drawable.app_logo_corner_white_stroke
        )
        return if (null != postDetail) {
            postDetail!!.liveShareUrl?.let {
                QrCodeGenerator.encode(
                    it,
                    dp2px(140), getContextColor(this, R.color.text_dark1), logo
                )
            }
        } else {
            null
        }
    }
}
