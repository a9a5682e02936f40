/*
 * Takes a mobile number given as the function argument and passes it on to the detail activity's
 * view model through submitRemindMobile.
 */
package grouppurchase.order

import com.hikvision.grouppurchase.ui.GroupPurchaseDetailActivity

class MobileSubmitCallback(private val activity: GroupPurchaseDetailActivity) : (String) -> Unit {
    override fun invoke(mobile: String) {
        submitMobile(mobile)
    }

    fun submitMobile(mobile: String) {
        activity.vm.submitRemindMobile(mobile)
    }
}
