/*
 * Coordinates an app update check and its follow-up steps. checkForUpdate skips the check while
 * the download service is running; otherwise it hands the checker a handler. When the checker
 * reports an update, the handler stores it in the shared updateBean and asks the checker to show
 * its dialog. Download and install requests read that same updateBean, so onUpdateFound must come
 * first.
 */
package app.update.core

import android.app.Activity
import android.content.Context
import app.update.util.UpdateUtils
import com.dalsabex.update.apk.DownloadService
import com.dalsabex.update.apk.bean.UpdateAppBean
import java.io.File

object UpdateManager {

    fun checkForUpdate(activity: Activity, update: UpdateChecker) {
        if (DownloadService.isRunning()) return
        update.checkUpdate(UpdatePromptHandler(activity, update))
    }

    class UpdatePromptHandler(val mActivity: Activity, val mUpdate: UpdateChecker) :
        UpdatePrompt {
        override fun onError(error: String?) {
        }

        override fun onDownloadRequested() {
            // Only binds the service; the download itself starts in DownloadConnection once the
            // binding connects.
            startDownloadService(mActivity)
        }

        override fun onInstallRequested() {
            val downloadDir: String = UpdateUtils.getDownloadDir(mActivity)
            val file = File(downloadDir, UpdateUtils.getApkFileName(updateBean!!))
            UpdateUtils.installApk(mActivity, file)
        }

        override fun onUpdateFound(
            newVersion: String,
            apkFileUrl: String,
            updateNote: String,
            iconRes: Int,
            isForce: Boolean,
            versionCode: Int?
        ) {
            updateBean = UpdateAppBean(
                newVersion,
                apkFileUrl,
                isForce,
                hiddenDes = updateNote,
                iconRes = iconRes,
                updateAppListener =  mUpdate,
                versionCode = versionCode
            )
            // The update dialog always opens; whether the package is already downloaded is passed
            // as a flag.
            val hiddenUpdate = UpdateUtils.needsUpdate(mActivity, updateBean!!)
            // Passes this handler on, so the dialog's choices come back as onDownloadRequested or
            // onInstallRequested.
            mUpdate.showUpdateDialog(
                hiddenUpdate,
                apkFileUrl,
                newVersion,
                versionCode,
                updateNote,
                isForce,
                mActivity,
                UpdateUtils.canInstallApk(mActivity),
                this
            )

        }
    }

    /**
     * Shared by the handler, DownloadConnection and the install step; it holds the last update
     * found.
     */
    var updateBean: UpdateAppBean? = null

    private fun startDownloadService(context: Context) {
        val connection = DownloadConnection()
        DownloadService.bindService(context.applicationContext, connection)
    }

}
