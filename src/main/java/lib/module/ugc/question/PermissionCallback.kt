package lib.module.ugc.question

import app.ui.callbacks.toast.ToastUtils
import com.hikvision.ugc.question.QuestionActivity
import com.tbruyelle.rxpermissions2.Permission

/**
 * Camera and storage answered: a grant opens the add-picture sheet, a refusal says what is needed.
 */
class PermissionCallback(private val activity: QuestionActivity) : (Boolean, Permission) -> Unit {
    override fun invoke(granted: Boolean, permission: Permission) {
        if (granted) {
            activity.featureDialog.show()
        } else {
            ToastUtils.show("请开启摄像头和存储权限")
        }
    }
}
