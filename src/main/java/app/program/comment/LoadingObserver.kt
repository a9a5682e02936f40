/*
 * Shows a toast on every loading change. When the value is true, it also hides the activity's
 * dialog.
 */
package app.program.comment

import androidx.lifecycle.Observer
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.programlib.detail.QuaviNixDetailActivity

class LoadingObserver(private val activity: QuaviNixDetailActivity) : Observer<Boolean> {
    override fun onChanged(loading: Boolean) {
        if (loading) {
            ToastUtils.show("")
            activity.dialog.hideDialog()
        }else{
            ToastUtils.show("")
        }

    }

}
