package grouppurchase.order

import androidx.lifecycle.Observer
import app.http.result.Resource
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.grouppurchase.R
import com.hikvision.grouppurchase.ui.GroupPurchaseDetailActivity

/**
 * Shows loading while the cancel request runs, then a fixed reminder message on success or a toast
 * on error.
 */
class CancelStateObserver(val activity: GroupPurchaseDetailActivity) : Observer<Resource<Any>> {
    override fun onChanged(it: Resource<Any>) {
        when (it) {
            Resource.Loading -> GroupPurchaseDetailActivity.peekLoading(activity).show()
            is Resource.Success -> {
                GroupPurchaseDetailActivity.peekLoading(activity).dismiss()
                activity.getString(R.string.group_purchase_cancel_remind_msg).also {
                    GroupPurchaseDetailActivity.peekRemindDialog(activity).setContent(it, true)
                    GroupPurchaseDetailActivity.peekRemindDialog(activity).setPositiveText(activity.getString(R.string.group_purchase_got_it))
                    GroupPurchaseDetailActivity.peekRemindDialog(activity).show()
                    // Confirm only closes the reminder dialog.
                    GroupPurchaseDetailActivity.peekRemindDialog(activity).confirmView.setOnClickListener(DetailCancelClickListener(this))
                }
            }
            is Resource.Error -> {
                GroupPurchaseDetailActivity.peekLoading(activity).dismiss()
                ToastUtils.show(it.message)
            }
        }
    }
}
