/*
 * Picks the follow-up action after the pay-confirm step, showing the loading dialog first. Only a
 * loaded detail with payType 8 and an orderStatus other than 2 leads to a cancel with reason;
 * every other case, including no loaded detail, refunds with reason.
 */
package app.order.detail

import com.hikvision.b2b.order.detail.B2BOrderDetailActivity

/**
 * 订单确认支付操作回调
 */
class PayConfirmAction(private val activity: B2BOrderDetailActivity) :
    (String) -> Unit {
    override fun invoke(orderId: String) {
        activity.loading.show()
        activity.vm.orderDetail.value?.let {
            val isDelivery = (it.payType == 8)
            if (isDelivery) {
                val orderStatus = activity.vm.orderDetail.value?.orderInfoDO?.orderStatus
                if (orderStatus == 2) {
                    activity.refundOrderWithReason(orderId)
                } else {
                    activity.cancelOrderWithReason(orderId)
                }
            } else {
                activity.refundOrderWithReason(orderId)
            }
        } ?: activity.refundOrderWithReason(orderId)
    }
}
