/*
 * Helpers for installing a downloaded update package. The package sits in the app's external
 * Downloads files folder, or in the internal files folder when there is no external one, and its
 * name comes from the update's newVersion. needsUpdate only checks that this file exists.
 * installApk hands a file to the system installer through a FileProvider content URI from Android
 * 7 on, and through a plain file URI before that. canInstallApk is true below Android 8, or when
 * the app may request installs.
 */
package app.update.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import app.device.AppInfo
import com.dalsabex.update.apk.bean.UpdateAppBean
import java.io.File

object UpdateUtils {

    private const val APK_MIME_TYPE = "application/vnd.android.package-archive"

    /**
     * Folder the update package is downloaded to and installed from.
     */
    fun getDownloadDir(context: Context): String {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: File(context.filesDir, Environment.DIRECTORY_DOWNLOADS)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath
    }

    fun getApkFileName(bean: UpdateAppBean): String {
        // For example, newVersion 2.3.1 gives update_2.3.1.apk.
        return "update_${bean.newVersion}.apk"
    }

    /**
     * True when the package of this update has already been downloaded, so it only needs
     * installing.
     */
    fun needsUpdate(context: Context, bean: UpdateAppBean): Boolean {
        return File(getDownloadDir(context), getApkFileName(bean)).isFile
    }

    fun canInstallApk(context: Context): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
            context.packageManager.canRequestPackageInstalls()
    }

    fun installApk(context: Context, file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        // This flag is needed to start an activity from a context that may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val uri = FileProvider.getUriForFile(context, AppInfo.authority(context) + ".fileProvider", file)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(uri, APK_MIME_TYPE)
        } else {
            intent.setDataAndType(Uri.fromFile(file), APK_MIME_TYPE)
        }
        context.startActivity(intent)
    }
}
