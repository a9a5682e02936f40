/*
 * Callbacks through which an update check reports a found update or an error, and the dialog
 * requests download or install.
 */
package app.update.core

import androidx.annotation.DrawableRes

interface UpdatePrompt {
    fun onError(error: String?)
    fun onDownloadRequested()
    fun onInstallRequested()
    fun onUpdateFound(
        newVersion: String,
        apkFileUrl: String,
        updateNote: String,
        @DrawableRes iconRes: Int,
        isForce: Boolean,
        versionCode: Int?
    )
}
