/*
 * Checks a "prefix,payload" Base64 image string and, if a payload follows the comma, schedules the
 * storage permission request on the main thread.
 */
package app.mine.credential

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.ui.callbacks.toast.ToastUtils
import service.locator.ServiceLocator

object CredentialDownloader {
    /**
     * 下载电子授权牌到手机相册
     */
    fun downloadCredential(activity: FragmentActivity, credentialBase64: String?) {

        if (TextUtils.isEmpty(credentialBase64)) {
            ToastUtils.show("下载失败")
            return
        }
        // Keeps only the segment after the first comma. With no comma, getOrNull(1) is null and
        // the download stops with a toast.
        val base64 = credentialBase64!!.split(",").getOrNull(1)
        if (base64 == null || TextUtils.isEmpty(base64)) {
            ToastUtils.show("下载失败")
            return
        }
        // Posting to the main handler makes PermissionRequestTask run on the main thread.
        ServiceLocator.getMainHandler().post(PermissionRequestTask(activity, base64))
    }
}
