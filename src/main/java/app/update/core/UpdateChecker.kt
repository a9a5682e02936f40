/*
 * Contract for the app's update source: checkUpdate reports findings to the given UpdatePrompt,
 * and showUpdateDialog receives the update details plus that prompt to request download or
 * install.
 */
package app.update.core

import android.content.Context

interface UpdateChecker {
    fun checkUpdate(updatePrompt: UpdatePrompt)
    fun showUpdateDialog(
        hasUpdates: Boolean,
        apkFileUrl: String,
        newVersion: String,
        versionCode: Int?,
        updateNote: String,
        isForce: Boolean,
        activity: Context,
        canInstallApk: Boolean,
        updatePrompt: UpdatePrompt
    )

    fun downloadApk(
        hasUpdates: String,
        newVersion: String,
        versionCode: String,
        isForce: Boolean,
        listener: DownloadListener
    )

}
