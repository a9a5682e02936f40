package app.business.support.main.listener

import android.view.View
import app.cache.CacheUtils
import app.dialog.ConfirmDialog

/** Clears the app's cache files and closes the dialog. */
class ClearCacheConfirmListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        CacheUtils.clearCache(dialog.dialog.context)
        dialog.dismiss()
    }
}
