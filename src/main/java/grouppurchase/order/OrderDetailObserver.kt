/*
 * Observes the order-detail result and renders it into the order screen's binding. A success binds
 * the data to the root and four included layouts and sets which handler receives address taps. If
 * the screen was opened with the grouping status, it also refreshes the status label and restarts
 * the activity's countdown from server times. An error shows its message as a toast.
 */
package grouppurchase.order

import android.widget.TextView
import app.http.result.Resource
import app.ui.callbacks.toast.ToastUtils
import androidx.lifecycle.Observer
import com.hikvision.grouppurchase.R
import com.hikvision.grouppurchase.bean.GroupPurchaseOrderDetailVo
import com.hikvision.grouppurchase.bean.GroupPurchaseOrderStatus
import com.hikvision.grouppurchase.ui.GroupPurchaseOrderActivity

internal class OrderDetailObserver(
    private val orderStatus: Int,
    private val activity: GroupPurchaseOrderActivity
) : Observer<Resource<GroupPurchaseOrderDetailVo>> {

    /**
     * 渲染订单详情
     */
    override fun onChanged(response: Resource<GroupPurchaseOrderDetailVo>) {
        val binder = activity.binder
        when (response) {
            is Resource.Success -> {
                binder.setOrderDetail(response.data)
                binder.includeAction.setOrder(response.data)
                binder.includePrice.setOrder(response.data)
                binder.includeActionMsg.setOrder(response.data)
                binder.includeAssociation.setOrder(response.data)
                // Address taps reach the activity only when addressType is not 1 and the order
                // status is GROUPMAKESURE. In every other case the listener is cleared, so tapping
                // the widget does nothing.
                if (response.data?.addressType == 1) {
                    binder.addressWidget.setOnClickListener(null)
                } else if (orderStatus == GroupPurchaseOrderStatus.GROUPMAKESURE.status) {
                    binder.addressWidget.setOnClickListener(activity)
                } else {
                    binder.addressWidget.setOnClickListener(null)
                }

                //更新拼团状态剩余时间（拼团中）
                if (orderStatus == GroupPurchaseOrderStatus.GROUPING.status) {
                    // The remaining time is the server's end time minus its current time; for
                    // example, an end of 60000 and a current time of 15000 leave 45000 ms. A
                    // groupPurchaseStatus of 2 overrides this to 0.
                    val remainMillis = response.data?.groupPurchaseEndTime!! - response.data?.groupPurchaseCurrentTime!!

                    activity.remainMillis = remainMillis.toLong()
                    if (response.data!!.groupPurchaseStatus == 2) {
                        activity.remainMillis = 0
                    }
                    activity.binder.divider.findViewById<TextView>(R.id.tvOrderStatusDesc).text = activity.formatRemain(
                        activity.remainMillis
                    )
                    activity.timer.cancel()
                    activity.timer.start()
                }
            }
            is Resource.Error -> {
                ToastUtils.show(response.message)
            }
            else -> {
            }
        }
    }
}
