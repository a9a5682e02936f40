package app.business.support.main.listener

import android.content.ContextWrapper
import android.view.View
import app.cache.CacheUtils
import app.dialog.ConfirmDialog
import com.hikvision.security.support.ui.MineSettingActivity

/** Clears the app's cache files, closes the dialog and has the settings page that opened it show the size left. */
class ClearCacheConfirmListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        CacheUtils.clearCache(dialog.dialog.context)
        dialog.dismiss()
        var context = dialog.dialog.context
        while (context !is MineSettingActivity && context is ContextWrapper) context = context.baseContext
        (context as? MineSettingActivity)?.refreshCacheSize()
    }
}
