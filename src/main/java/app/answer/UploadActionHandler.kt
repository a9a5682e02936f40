/*
 * Routes a choice from the feature dialog, matched by its label, to image capture, video capture
 * or album picking on the activity held by the dialog provider.
 */
package app.answer

import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.view.upload.UploadPhotoVideoView
import com.hikvision.ugc.R
import com.hikvision.ugc.answer.AnswerActivity

class UploadActionHandler(
    private val dialogProvider: AnswerFeatureDialogProvider,
) : Function1<Pair<String, Int>, Unit> {
    override fun invoke(pair: Pair<String, Int>) {
        when {
            pair.first == "" -> AnswerActivity.callCaptureImage(dialogProvider.activity)
            pair.first == "" -> {
                // 这里判断视频的个数
                var videoCount = 0
                // Counts the adapter items whose fileType is 2; with maxVideoNum 3 and two such
                // items, 2 < 3 opens capture, while a third shows the limit toast. The uploadView
                // must exist, or the !! throws.
                for (mediaItem in dialogProvider.activity.findViewById<UploadPhotoVideoView>(R.id.uploadView)!!.adapter.items) if (mediaItem.fileType == 2) videoCount++
                if (videoCount < dialogProvider.activity.findViewById<UploadPhotoVideoView>(R.id.uploadView)!!.maxVideoNum) AnswerActivity.callCaptureVideo(dialogProvider.activity)
                else ToastUtils.show("最多只能上传$videoCount")
            }
            pair.first == "" -> AnswerActivity.callOpenAlbumPicker(dialogProvider.activity)
        }
    }
}
