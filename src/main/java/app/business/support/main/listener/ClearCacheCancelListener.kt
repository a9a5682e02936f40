package app.business.support.main.listener

import android.view.View
import app.dialog.ConfirmDialog
import com.hikvision.security.support.ui.MineSettingActivity

/** Closes the dialog; the page shows the cache size as it now is. */
class ClearCacheCancelListener(private val activity: MineSettingActivity, private val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        activity.refreshCacheSize()
    }
}
