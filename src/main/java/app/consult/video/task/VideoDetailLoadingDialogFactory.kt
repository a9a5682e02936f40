/*
 * Builds a new LoadingDialog for the video detail activity each time it is invoked.
 */
package app.consult.video.task

import app.dialog.LoadingDialog
import com.hikvision.security.support.consult.videodetail.ConsultVideoDetailActivity

class VideoDetailLoadingDialogFactory(private val activity: ConsultVideoDetailActivity) : Function0<LoadingDialog> {
    override fun invoke(): LoadingDialog {
        return LoadingDialog(activity)
    }

}
