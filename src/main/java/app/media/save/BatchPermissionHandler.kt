/*
 * Reacts to the storage permission result of a batch save; only a grant does anything, opening a
 * confirm dialog whose BatchSaveListener reads this object's saver, list, activity and listener.
 */
package app.media.save

import androidx.fragment.app.FragmentActivity
import app.dialog.TextDialog
import com.tbruyelle.rxpermissions2.Permission
import media.picker.callback.core.utils.PhotoMetadataUtils

class BatchPermissionHandler(
    val saver: MediaSaver,
    val list: List<Pair<String, Long>>,
    val activity: FragmentActivity,
    val listener: MediaSaver.ProgressListener?
) : (Boolean, Permission) -> Unit {

    override fun invoke(granted: Boolean, permission: Permission) {
        if (granted) {
            var totalSizeBytes: Long = 0
            // Second values count as kilobytes: sizes 100 and 50 sum to 150 × 1024 = 153600 bytes
            // before formatting.
            for (item in list) totalSizeBytes += item.second * 1024
            val displaySize = PhotoMetadataUtils.getFileSizeInKindly(totalSizeBytes)
            var dialog1 = TextDialog(activity,
                BatchSaveListener(this))
            dialog1.withTitle("提示")
                .withMessage("将要把素材下载到相册中(${displaySize})")
                .withCancelText("取消")
                .withConfirmText("确认")
                .show()
        }
    }
}
