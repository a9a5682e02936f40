/*
 * Watches the detail request's results for the detail activity; an error hides the activity's
 * loading dialog and shows the error text as a toast.
 */
package grouppurchase.order

import androidx.lifecycle.Observer

import app.http.result.Resource
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.grouppurchase.bean.GroupPurchaseDetailBean
import com.hikvision.grouppurchase.ui.GroupPurchaseDetailActivity

/**
 * 详情请求回调
 */
class DetailLoadObserver(
    val activity: GroupPurchaseDetailActivity
) : Observer<Resource<GroupPurchaseDetailBean>> {

    override fun onChanged(result: Resource<GroupPurchaseDetailBean>?) {
        handleResult(result)
    }

    /**
     * Loading and success results fall to the empty branch. A null result also falls there, so a
     * cleared value changes nothing on screen.
     */
    private fun handleResult(result: Resource<GroupPurchaseDetailBean>?) {
        // Only errors are handled here: the loading dialog closes and the message is shown.
        when (result) {
            is Resource.Error -> {
                activity.loading.dismiss()
                ToastUtils.showText(result.message)
            }
            else -> {
            }
        }
    }
}
