/*
 * Reacts to the result of submitting a purchase. A success marks the activity result OK, opens the
 * submit-success screen with the result under submit_order_result, and closes this screen. An
 * error shows its message as a toast.
 */
package grouppurchase.order

import android.app.Activity
import app.http.result.Resource
import app.ui.callbacks.toast.ToastUtils
import app.router.navigateWithJob
import androidx.lifecycle.Observer
import com.hikvision.grouppurchase.bean.PurchaseResultBean
import com.hikvision.grouppurchase.ui.GroupPurchaseOrderActivity

internal class PurchaseResultObserver(val activity: GroupPurchaseOrderActivity) : Observer<Resource<PurchaseResultBean>> {
    override fun onChanged(response: Resource<PurchaseResultBean>) {
        when (response) {
            is Resource.Success -> {
                // The result is set before finish is called, so the screen that started this one
                // receives RESULT_OK.
                activity.setResult(Activity.RESULT_OK)

                navigateWithJob("/grouppurchase/GroupPurchaseSubmitSuccessActivity") {
                    withParcelable("submit_order_result", response.data)
                }

                activity.finish()
            }
            is Resource.Error -> {
                ToastUtils.show(response.message)
            }
            else -> {
            }
        }
    }
}
