/*
 * Receives a string for the row at position, shows the loading dialog, then passes the string to
 * one of two cancel calls.
 */
package order.list

class PayConfirmAction(private val fragment: OrderListFragment2, private val position: Int) :  (String) -> Unit {

    override fun invoke(it: String) {
        fragment.loadingDialog.show()
        val orderListBean = fragment.adapter.dataList[position]
        // For example, payType 8 with status 6 takes cancelOrderWithReason, while payType 8 with
        // status 2 takes cancelOrderById.
        if (8 == orderListBean.payType && 2 != orderListBean.orderStatus) {
            fragment.cancelOrderWithReason(position, it)
        } else {
            fragment.cancelOrderById(position, it)
        }
    }

}
