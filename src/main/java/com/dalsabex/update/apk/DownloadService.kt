/*
 * bindService both starts and binds the service and raises the static running flag. A client then
 * calls DownloadBinder.start with a bean, and startDownload passes the URL, download directory,
 * file name, force flag and an ApkDownloadListener to the bean's checker. The listener creates the
 * notification in onStart, reposts it as the progress changes, and on completion or error cancels
 * it and calls close. close clears running and stops the service. notificationManager and
 * notificationBuilder are set in onStart and read by the later callbacks.
 */
package com.dalsabex.update.apk

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.update.core.DownloadListener
import app.update.util.UpdateUtils
import com.dalsabex.update.apk.bean.UpdateAppBean
import com.hikvision.security.support.R
import java.io.File

/**
 * Downloads an update through the checker carried by the bean, shows the progress as a
 * notification and installs the package when it is complete.
 */
class DownloadService : Service() {

    /**
     * Both are set in onStart. Until then onProgress returns early and the cancel calls are
     * skipped.
     */
    private var notificationManager: NotificationManager? = null
    private var notificationBuilder: NotificationCompat.Builder? = null

    override fun onBind(intent: Intent?): IBinder {
        return DownloadBinder()
    }

    inner class DownloadBinder : Binder() {
        fun start(bean: UpdateAppBean) {
            startDownload(bean)
        }
    }

    private fun startDownload(bean: UpdateAppBean) {
        val checker = bean.updateAppListener
        // Without a checker nothing can be downloaded, so the service stops at once and isRunning
        // turns false.
        if (checker == null) {
            close()
            return
        }
        checker.downloadApk(
            bean.apkFileUrl,
            UpdateUtils.getDownloadDir(this),
            UpdateUtils.getApkFileName(bean),
            bean.isForce,
            ApkDownloadListener(bean)
        )
    }

    private inner class ApkDownloadListener(private val bean: UpdateAppBean) : DownloadListener {
        /**
         * Starts at -1, so the first progress reported, 0 included, always updates the
         * notification.
         */
        private var lastProgress = -1

        override fun onStart() {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist only from Android O; on older releases NotificationCompat ignores the
            // channel id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW)
                )
            }
            notificationManager = manager
            notificationBuilder = NotificationCompat.Builder(this@DownloadService, CHANNEL_ID)
                .setContentTitle(bean.newVersion)
                .setSmallIcon(if (bean.iconRes != 0) bean.iconRes else applicationInfo.icon)
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, false)
            notificationManager?.notify(NOTIFICATION_ID, notificationBuilder!!.build())
        }

        override fun onProgress(progress: Int, total: Long) {
            val builder = notificationBuilder ?: return
            // Skips repeats: callbacks with 5, 5, 6 repost the notification only for 5 and 6.
            if (progress == lastProgress) return
            lastProgress = progress
            builder.setContentText(getString(R.string.text_upgrade_downloading, "$progress%"))
                .setProgress(100, progress, false)
            notificationManager?.notify(NOTIFICATION_ID, builder.build())
        }

        /**
         * The notification is removed and the service stopped before the installer is launched
         * with the downloaded file.
         */
        override fun onDownloadComplete(path: String) {
            notificationManager?.cancel(NOTIFICATION_ID)
            close()
            UpdateUtils.installApk(this@DownloadService, File(path))
        }

        override fun onError(msg: String?) {
            notificationManager?.cancel(NOTIFICATION_ID)
            close()
        }
    }

    private fun close() {
        // running lives in the companion object, so it is shared by every instance; only
        // bindService sets it to true.
        running = false
        stopSelf()
    }

    companion object {
        private const val CHANNEL_ID = "app_update"
        private const val NOTIFICATION_ID = 0x5d
        private var running = false

        @JvmStatic
        fun isRunning(): Boolean = running

        /**
         * Starts the service and binds it, so it keeps running while the package downloads.
         */
        @JvmStatic
        fun bindService(context: Context, connection: ServiceConnection) {
            val intent = Intent(context, DownloadService::class.java)
            // The service is started as well as bound, so an unbind alone does not end it; close's
            // stopSelf does.
            context.startService(intent)
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            // Set right away, before the connection exists or any download has begun.
            running = true
        }
    }
}
