package app.order.detail.presenter

import com.hikvision.security.support.mall.orderdetail.pack.ProjectOrderDetailActivity

class OrderIdProvider(private val activity: ProjectOrderDetailActivity) : () -> String {

    /**
     * Returns an empty id when the screen was started without an "id" extra.
     */
    override fun invoke(): String {
        return activity.intent.getStringExtra("id") ?: ""
    }
}
