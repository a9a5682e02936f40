package app.order.confirm

import com.hikvision.security.support.b2b.confirmorder.ui.ConfirmOrderActivity

internal class SkuIdsProvider(private val activity: ConfirmOrderActivity) : Function0<String> {
    override fun invoke(): String {
        // Returns an empty string when the "skuIds" key is absent.
        return activity.intent.extras?.getString("skuIds").orEmpty()

    }

}
