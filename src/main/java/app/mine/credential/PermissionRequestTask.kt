/*
 * Runnable that requests write storage permission for the activity and hands the result to
 * DownloadConfirmHandler, which reads activity and imageBase64 back from this task.
 */
package app.mine.credential

import android.Manifest
import androidx.fragment.app.FragmentActivity
import app.permission.PermissionMessages

internal class PermissionRequestTask(val activity: FragmentActivity, val imageBase64: String) : Runnable {
    override fun run() {
        PermissionMessages.getInstance().requestPermissions(
            activity,
            *arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            btnCallback = DownloadConfirmHandler(this)
        )
    }
}
