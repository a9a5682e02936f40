/*
 * Builds a new AccountPhotoPickDialog for the activity on each call, with a fixed title, and lets
 * it be cancelled.
 */
package app.apply.submit

import app.apply.dialog.AccountPhotoPickDialog
import com.hikvision.security.support.b2b.apply.ApplySubmitV2Activity

class PickerDialogFactory(private val activity: ApplySubmitV2Activity) : Function0<AccountPhotoPickDialog> {

    override fun invoke(): AccountPhotoPickDialog {
        return AccountPhotoPickDialog(activity).apply {
            setTitle("选择图片")
            setCancelable(true)
        }
    }
}
