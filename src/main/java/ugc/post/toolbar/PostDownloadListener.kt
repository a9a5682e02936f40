/*
 * Counts a download in the toolbar's post item each time MediaSaver reports progress. It then
 * either refreshes the shown count or notifies the action callback.
 */
package ugc.post.toolbar

import android.widget.TextView
import app.media.save.MediaSaver
import app.util3.TextFormatter
import com.hikvision.ugc.R
import com.hikvision.ugc.postlist.widget.toolbar.PostActionToolBar

/**
     * @description : 更新下载数量
     */
    internal class PostDownloadListener(private val toolbar: PostActionToolBar) : MediaSaver.ProgressListener {

        override fun onProgress(percent: Int, currentPos: Int) {
            toolbar.postItem?.countBean?.let {
                // A null count starts from 0, so the first call stores 1.
                it.downloadCount = (it.downloadCount?:0).inc()

                // Style 0 writes the short count into tvDownloadNumber; any other style leaves the
                // display to the action callback.
                if (toolbar.showStyle == 0) {
                    // 更新界面下载数量
                    toolbar.findViewById<TextView>(R.id.tvDownloadNumber)
                        ?.text = TextFormatter.toShortCount(it.downloadCount?:0)
                } else {
                    toolbar.actionCallBack?.onDownloadCountChanged()
                }
            }
            // Sent even when the post item or its counts are null.
            toolbar.sendActionCount(2)
        }
    }
