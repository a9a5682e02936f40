package grouppurchase.order

import app.http.result.Resource
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.grouppurchase.R
import com.hikvision.grouppurchase.ui.GroupPurchaseDetailActivity
import java.util.Locale
import androidx.lifecycle.Observer

/**
 * Drives the loading dialog and reminder dialog through the detail request's Loading, Success and
 * Error states.
 */
class DetailStateObserver(val activity: GroupPurchaseDetailActivity) : Observer<Resource<Any>> {
    override fun onChanged(it: Resource<Any>) {
        when (it) {
            Resource.Loading -> GroupPurchaseDetailActivity.peekLoading(activity).show()
            is Resource.Success -> {
                GroupPurchaseDetailActivity.peekLoading(activity).dismiss()
                (String.format(Locale.getDefault(), activity.getString(R.string.group_purchase_remind_msg),
                    (activity.viewModel.detail.get()!!).allowFollowBeforeMin
                )
                ).also {
                    GroupPurchaseDetailActivity.peekRemindDialog(activity).setContent(it, true)
                    GroupPurchaseDetailActivity.peekRemindDialog(activity).setPositiveText(activity.getString(R.string.group_purchase_got_it))
                    GroupPurchaseDetailActivity.peekRemindDialog(activity).show()
                    // Confirm is wired to the pay click listener, which gets this observer.
                    GroupPurchaseDetailActivity.peekRemindDialog(activity).confirmView.setOnClickListener(DetailPayClickListener(this))
                }
            }
            is Resource.Error -> {
                GroupPurchaseDetailActivity.peekLoading(activity).dismiss()
                ToastUtils.show(it.message)
            }
        }
    }
}
