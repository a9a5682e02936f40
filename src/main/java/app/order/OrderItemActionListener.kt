/*
 * Turns taps on order rows into fragment and presenter actions. Each method looks up the row by
 * position in the fragment's adapter, then opens a dialog, navigates, or asks the presenter to
 * check or pay.
 */
package app.order

import android.text.TextUtils
import app.dialog.TextDialog
import app.mall.order.OrderNavigator
import app.ui.callbacks.toast.ToastUtils

class OrderItemActionListener(internal val fragment: OrderListFragment) :
    OrderActionListener {
    override fun cancelOrder(position: Int) {
        // Stores the order number and position on the fragment so that onSelected cancels the
        // right order once a reason is picked.
        fragment.adapter?.getItem(position)!!.apply {
            fragment.setOrderNumber(orderNum)
            fragment.cancelReasonDialog.show()
            fragment.setPosition(position)
        }
    }

    override fun confirmReceipt(position: Int) {
        // The confirm action receives this listener and the position.
        TextDialog(
            fragment.context!!,
            ReceiptConfirmAction(this, position)
        )
            .withTitle("提示")
            .withMessage("确认收货？")
            .withCancelText("取消")
            .withConfirmText("确定")
            .show()
    }

    override fun openDetail(position: Int) {
        fragment.adapter?.getItem(position)?.apply {
            OrderNavigator.startOrderDetail(orderNum = orderNum, orderType = orderType)
        }
    }

    /**
     * Calls requestPayInfo on the presenter with the row's order number and type.
     */
    override fun payOrder(position: Int) {
        val bean = fragment.adapter?.getItem(position)
        if (bean != null) {
            fragment.presenter?.requestPayInfo(bean.orderNum, bean.orderType)
        }
    }

    override fun buyAgain(position: Int) {
        val bean = fragment.adapter?.getItem(position)
        if (bean != null) {
            // An orderType of "2" is checked by order number; any other type is treated as a
            // package and checked by packageId.
            if (TextUtils.equals(bean.orderType, 2.toString())) {
                val orderNum = bean.orderNum
                // An empty number or id shows a toast and sends no request.
                if (TextUtils.isEmpty(orderNum)) {
                    ToastUtils.show("没有订单号")
                    return
                }
                fragment.presenter?.checkBuyAgain(orderNum, position)
            } else {
                //套装
                val packageId = bean.packageId
                if (TextUtils.isEmpty(packageId)) {
                    ToastUtils.show("没有套装id")
                } else {
                    fragment.presenter?.checkPackageStatus(packageId, position)
                }
            }
        }
    }


    override fun reviewOrder(position: Int) {
        // orderType must be numeric text, since toInt throws otherwise; a position with no row
        // does nothing.
        fragment.adapter?.getItem(position)?.apply {
            OrderNavigator.startEvaluate(
                orderNum = fragment.adapter?.getItem(position)!!.orderNum,
                orderType = orderType.toInt()
            )
        }
    }
}
