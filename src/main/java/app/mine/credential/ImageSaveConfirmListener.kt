/*
 * Handles the download dialog's confirm button. It decodes the Base64 image held by the
 * PermissionRequestTask, writes it as a PNG in the external cache, inserts it into the gallery and
 * broadcasts a media scan. Any exception along the way is logged and shown as a failure toast.
 */
package app.mine.credential

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import app.dialog.TextDialog
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.common.security.codec.Base64Encoder
import app.log.Logger
import java.io.File
import java.io.FileOutputStream

internal class ImageSaveConfirmListener(private val owner: DownloadConfirmHandler) :
    TextDialog.DefaultButtonListener() {
    override fun onConfirm() {
        super.onConfirm()
        try {
            // The file name is the current time in milliseconds. A null externalCacheDir throws
            // here and ends in the failure toast.
            val file = File(
                "${owner.owner.activity.externalCacheDir.path}${File.separator}${System.currentTimeMillis()}.png"
            )
            FileOutputStream(file).use { fos ->
                fos.write(Base64Encoder.decode(owner.owner.imageBase64))
                // Stream is closed even if write throws.
            }

            // 插入图库
            MediaStore.Images.Media.insertImage(
                owner.owner.activity.contentResolver, file.absolutePath, "商城邀请函",
                "示例商城直播邀请函"
            ) ?: throw IllegalStateException()

            // 发送广播通知图库更新
            owner.owner.activity.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://${file.absolutePath}")
                )
            )
            // Reached only after the write, the gallery insert and the broadcast have all
            // completed. A null result from insertImage has already been turned into an exception.
            ToastUtils.show("保存成功，请到手机相册中查看")
        } catch (e: Exception) {
            Logger.tag("CredentialHelper").error(e)
            ToastUtils.show("下载失败")
        }
    }
}
