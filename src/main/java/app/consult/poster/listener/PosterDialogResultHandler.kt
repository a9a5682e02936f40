package app.consult.poster.listener

import com.hikvision.security.support.consult.posterdetail.ConsultPosterDetailActivity
import d.v.a.e_2

/**
 * 结果回调，成功时显示保存对话框
 */

class PosterDialogResultHandler(private val activity: ConsultPosterDetailActivity) : (Boolean, e_2) -> Unit {

    override fun invoke(success: Boolean, detail: e_2) {

        // The save dialog appears only on success; detail is ignored.
        if (success) {
            activity.accessShowSaveDialog()
        }
    }
}
