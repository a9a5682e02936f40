/*
 * Saves remote media to external storage after a permission request and a confirmation dialog, for
 * one URL or a batch. Batches run serially: downloadNext starts the queue head, and the success or
 * failure callback for that file calls downloadNext again until the queue is empty. The counters
 * here are shared state written by those callbacks and read for progress and the final toast. UI
 * updates from download callbacks go through the main-thread handler.
 */
package app.media.save

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Environment
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import app.dialog.LoadingDialog
import app.dialog.PromptDialog
import app.dialog.TextDialog
import app.download.FileDownloader
import app.permission.PermissionMessages
import media.picker.callback.core.utils.PhotoMetadataUtils
import java.io.File
import java.util.ArrayDeque

/**
 * Desc: Saves remote media files into the device gallery after a storage permission request and a confirmation dialog.
 */
class MediaSaver {

    // notified with the saved and failed counts once the download queue drains
    var progressListener: ProgressListener? = null
    /**
     * Reset by the confirm listeners before each batch; savedCount + failedCount is the number of
     * files finished out of totalCount.
     */
    var savedCount = 0
    var failedCount = 0
    var totalCount = 0

    /**
     * 请求权限并保存图片 (单张图片保存)
     */
    fun requestSaveImage(activity: FragmentActivity, url: String, dialogMessage: String) {
        val permissionMessages = PermissionMessages.getInstance()
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissionMessages.requestPermissions(activity, *permissions, btnCallback = PermissionResultHandler(this, activity, url, dialogMessage))
    }

    /**
     * 批量下载：收集URL列表 → 权限请求 → 确认对话框 → 串行下载循环
     */
    fun downloadBatch(
        activity: FragmentActivity, list: List<Pair<String, Long>>,
        listener: ProgressListener?
    ) {
        // An empty list shows a prompt and returns before any permission request.
        if (list.isEmpty()) {
            (PromptDialog(activity)
                .getDialogBuilder()
                .withGravity(2000)
                .create()
                .apply {
                    setMessageAndIcon("无可下载资源")
                    show()
                })
            return
        }
        PermissionMessages.getInstance().requestPermissions(activity,
            *arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            btnCallback = BatchPermissionHandler(this, list, activity, listener))

    }

    /**
     * 串行下载循环：从队列取出URL逐个下载，完成后递归
     */
    fun downloadNext(pending: ArrayDeque<String>, progressDialog: LoadingDialog, downloadedPaths: MutableList<String>) {
        // The head is removed before downloading, so each URL is fetched once; with five queued
        // URLs the fifth success or failure finds the queue empty.
        val iterator = pending.iterator()
        if (iterator.hasNext()) {
            val url = iterator.next()
            iterator.remove()
            downloadFile(
                url,
                StartDownloadAction(this, progressDialog),
                GroupProgressCallback(this, progressDialog),
                PathCollector(this, downloadedPaths, pending, progressDialog),
                DownloadFailureAction(this, pending, progressDialog, downloadedPaths)
            )
        } else {
            // Posted so the final dismiss, media scan and toast run on the main thread.
            handler.post(BatchFinishRunnable(this, progressDialog, downloadedPaths))
        }
    }

    /**
     * 下载单个文件（使用FileDownloader）
     */
    fun downloadFile(
            url: String,
            onStart: () -> Unit, onProgress: (Int, Long) -> Unit,
            onSuccess: (String) -> Unit, onError: (String?) -> Unit
    ) {
        val downloader = FileDownloader.getInstance()
        val dirPath = (Environment.getExternalStorageDirectory().absolutePath
                + File.separator + "acme/download")
        // The file name is the current millis plus the suffix from the last dot of the URL path's
        // last segment; with no dot there the suffix is empty.
        val lastSegment = Uri.parse(url).lastPathSegment ?: ""
        // lastIndexOf keeps only the final extension: a segment clip.tar.gz gives .gz.
        val suffix = lastSegment.lastIndexOf('.').let { if (it >= 0) lastSegment.substring(it) else "" }
        downloader.download(
            url, dirPath, System.currentTimeMillis().toString()
                    + suffix,
            DownloadCallbackAdapter(onStart, onProgress, onSuccess, onError)
        )
    }

    /**
     * 显示保存确认对话框
     */
    fun confirmSaveDialog(
        activity: Activity,
        itemList: List<Pair<String, Long>>,
        singleItem: Pair<String, String>?,
        listener: ProgressListener?
    ) {
        // Stored here because BatchFinishRunnable reads progressListener when the queue drains.
        progressListener = listener
        val displaySize: String
        if (singleItem != null) {
            displaySize = singleItem.second
        } else {
            var totalSizeBytes: Long = 0
            // Second values are kilobytes: two items of 512 give 1024 × 1024 = 1048576 bytes.
            for (item in itemList) totalSizeBytes += item.second * 1024
            displaySize = PhotoMetadataUtils.getFileSizeInKindly(totalSizeBytes)
        }
        TextDialog(activity, ListSaveListener(this, singleItem, itemList, activity))
                .withTitle("提示")
                .withMessage("将要把素材下载到相册中(${displaySize})")
                .withCancelText("取消")
                .withConfirmText("确认")
                .show()
    }

    companion object {
        /**
         * Same relative directory that downloadFile spells out; SaveConfirmListener uses this
         * constant.
         */
        const val DOWNLOAD_DIR = "acme/download"
    }

    fun interface ProgressListener {
        fun onProgress(savedCount: Int, failedCount: Int)
    }

    /**
     * Created on first use, so constructing a MediaSaver off the main thread creates no Handler;
     * posted runnables always run on the main looper.
     */
    val handler: Handler by lazy(MainHandlerFactory)
}
