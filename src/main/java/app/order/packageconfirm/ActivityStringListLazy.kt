/*
 * Supplies a list of strings by asking the activity to build its SKU id strings, recomputed on
 * each invoke.
 */
package app.order.packageconfirm

import com.hikvision.security.support.mall.buy.confirmorder.PackageConfirmOrderActivity

internal class ActivityStringListLazy(private val activity: PackageConfirmOrderActivity)
    : Function0<List<String>> {

    override fun invoke(): List<String> {
        return activity.buildSkuIdStrings()
    }
}
