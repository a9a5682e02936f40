/*
 * Runs with the result of a permission request. It does nothing unless access was granted and the
 * activity holds a non-null credential URL. In that case it asks a new media saver to save that
 * image, passing a fixed Chinese prompt text.
 */
package app.mine.credential

import app.media.save.MediaSaver
import com.tbruyelle.rxpermissions2.Permission
import com.hikvision.security.support.b2b.mine.cretential.CredentialViewActivity

internal class CredentialDownloadPrompt(
    private val activity: CredentialViewActivity,
) : (Boolean, Permission) -> Unit {
    override fun invoke(granted: Boolean, permission: Permission) {
        if (!granted) {
            return
        }

        val credentialUrl = activity.credentialUrl ?: return
        val downloadImageName = "确认下载示例品牌区域认证二级专营店电子授权牌到手机相册？"
        MediaSaver().requestSaveImage(activity, credentialUrl, downloadImageName)
    }
}
