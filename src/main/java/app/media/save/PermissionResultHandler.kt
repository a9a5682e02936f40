/*
 * Handles the permission result for a single save: on grant it shows a confirm dialog with the
 * caller's message, and SaveConfirmListener later reads saver, activity and url from this object;
 * a denial shows nothing.
 */
package app.media.save

import androidx.fragment.app.FragmentActivity
import app.dialog.TextDialog
import com.tbruyelle.rxpermissions2.Permission

class PermissionResultHandler(
    val saver: MediaSaver,
    val activity: FragmentActivity,
    val url: String,
    private val message: String
) : (Boolean, Permission) -> Unit {

    override fun invoke(granted: Boolean, permission: Permission) {
        if (granted) {
            var dialog1 = TextDialog(activity,
                SaveConfirmListener(this))
            dialog1.withTitle("提示")
                .withMessage(message)
                .withCancelText("取消")
                .withConfirmText("确认")
                .show()
        }
    }
}
