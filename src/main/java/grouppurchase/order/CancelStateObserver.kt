/*
 * Reacts to each state of a request on the detail screen. While loading, it shows the activity's
 * loading dialog. On success, it hides the loading dialog and shows the remind dialog with the
 * cancel remind message and a "got it" button. On error, it hides the loading dialog and shows the
 * error message as a toast.
 */
package grouppurchase.order

import androidx.lifecycle.Observer
import app.http.result.Resource
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.grouppurchase.R
import com.hikvision.grouppurchase.ui.GroupPurchaseDetailActivity

class CancelStateObserver(val activity: GroupPurchaseDetailActivity) : Observer<Resource<Any>> {
    override fun onChanged(it: Resource<Any>) {
        when (it) {
            Resource.Loading -> activity.loading.show()
            is Resource.Success -> {
                activity.loading.dismiss()
                activity.getString(R.string.group_purchase_cancel_remind_msg).also {
                    activity.remindDialog.setContent(it, true)
                    activity.remindDialog.setSureText(activity.getString(R.string.group_purchase_got_it))
                    activity.remindDialog.show()
                    // The listener gets this observer rather than the dialog, and reaches the
                    // remind dialog through its activity when tapped.
                    activity.remindDialog.sureButton.setOnClickListener(DetailCancelClickListener(this))
                }
            }
            is Resource.Error -> {
                activity.loading.dismiss()
                ToastUtils.show(it.message)
            }
        }
    }
}
