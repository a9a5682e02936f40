/*
 * Permission result callback that opens the activity's save-image dialog when success is true; the
 * Permission detail is ignored and a failure does nothing.
 */
package app.consult.poster.listener

import com.hikvision.security.support.consult.posterdetail.ConsultPosterDetailActivity
import com.tbruyelle.rxpermissions2.Permission

/**
 * 结果回调，成功时显示保存对话框
 */

class PosterDialogResultHandler(private val activity: ConsultPosterDetailActivity) : (Boolean, Permission) -> Unit {

    override fun invoke(success: Boolean, detail: Permission) {

        if (success) {
            activity.showSaveImageDialog()
        }
    }
}
