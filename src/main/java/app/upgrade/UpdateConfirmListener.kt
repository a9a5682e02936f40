/*
 * Handles the confirm click on the update dialog. With storage write permission, it closes the
 * dialog, asks the UpdatePrompt to start the download, and may query download progress and show
 * the progress dialog. Without permission, it only requests the permission and leaves the dialog
 * open, so the user must tap again. The click is tracked in both cases.
 */
package app.upgrade

import android.Manifest
import android.content.Context
import android.text.Html
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.activity.ActivityStack
import app.tools.PermissionUtil
import app.update.core.UpdatePrompt
import com.hikvision.security.support.upgrade.UpdateAppImpl
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class UpdateConfirmListener(
    private val updateApp: UpdateAppImpl,
    private val context: Context,
    private val dialog: AlertDialog,
    private val callback: UpdatePrompt,
    private val versionCode: Int?,
    private val showNote: Boolean,
    private val versionName: String,
    private val updateNote: String,
    private val versionSize: String
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (PermissionUtil.hasPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            dialog.dismiss()
            callback.onDownloadRequested()

            // Null or non-positive codes, such as 0, skip the progress query.
            if (versionCode != null && versionCode > 0) {
                updateApp.queryDownloadProgress(versionCode)
            }

            if (showNote) {
                updateApp.mDownloadProgressDialog.show()
                // The dialog is shown before its fields are filled, and updateNote is HTML that is
                // reduced to plain text.
                updateApp.mDownloadProgressDialog
                    .setNewVersionName(versionName)
                    .setUpdateNote(Html.fromHtml(updateNote).toString())
                    .setVersionSize(versionSize)
            }
        } else {
            PermissionUtil.requestPermissions(
                ActivityStack.getInstance().topActivity,
                PermissionUtil.requestCode,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
