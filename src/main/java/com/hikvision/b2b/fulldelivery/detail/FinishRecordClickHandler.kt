package com.hikvision.b2b.fulldelivery.detail

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.b2b.fulldelivery.view.BrisaRelDetailActivity

/**
 * A finish record row opens its order detail, with the order id as a string plus its sale type.
 */
object FinishRecordClickHandler : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        val activity = view.context as? BrisaRelDetailActivity ?: return
        val order = activity.finishRecordAdapter.currentList[position]
        ARouter.getInstance().build("/b2b/B2BOrderDetailActivity")
            .withString("order_id", order.orderId.toString())
            .withInt("sale_type_key", order.saleType)
            .navigation()
    }
}
