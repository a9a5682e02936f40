package app.order.confirm

import com.hikvision.security.support.b2b.confirmorder.ui.ConfirmOrderActivity

internal class CartItemTypeProvider(private val activity: ConfirmOrderActivity) : Function0<Int> {
    override fun invoke(): Int {
        // No extras or a missing key yields 0.
        return activity.intent.extras?.getInt("cartItemType") ?: 0
    }
}
