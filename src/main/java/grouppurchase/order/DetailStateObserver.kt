/*
 * Follows each state of a request on the detail screen. While loading, it shows the activity's
 * loading dialog. On success, it formats the remind message with the detail's allowFollowBeforeMin
 * value and shows it in the remind dialog. On error, it hides the loading dialog and shows the
 * message as a toast.
 */
package grouppurchase.order

import app.http.result.Resource
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.grouppurchase.R
import com.hikvision.grouppurchase.ui.GroupPurchaseDetailActivity
import java.util.Locale
import androidx.lifecycle.Observer

class DetailStateObserver(val activity: GroupPurchaseDetailActivity) : Observer<Resource<Any>> {
    override fun onChanged(it: Resource<Any>) {
        when (it) {
            Resource.Loading -> activity.loading.show()
            is Resource.Success -> {
                // The view model's detail must already be set when success arrives, because the !!
                // on it below throws otherwise.
                activity.loading.dismiss()
                (String.format(Locale.getDefault(), activity.getString(R.string.group_purchase_remind_msg),
                    (activity.vm.detail.get()!!).allowFollowBeforeMin
                )
                ).also {
                    activity.remindDialog.setContent(it, true)
                    activity.remindDialog.setSureText(activity.getString(R.string.group_purchase_got_it))
                    activity.remindDialog.show()
                    // The sure button's handler receives this observer, which gives it access to
                    // the activity.
                    activity.remindDialog.sureButton.setOnClickListener(DetailPayClickListener(this))
                }
            }
            is Resource.Error -> {
                activity.loading.dismiss()
                ToastUtils.show(it.message)
            }
        }
    }
}
