/*
 * Builds an OrderPagerAdapter from the activity's vm2.orderFragmentsOther and vm2.orderPairOther,
 * using the activity's support fragment manager.
 */
package order.list

import com.hikvision.b2b.order.list.B2BOrderActivity

class OrderPagerAdapterProvider(private val activity : B2BOrderActivity) : () -> OrderPagerAdapter {
    override fun invoke(): OrderPagerAdapter {
        return OrderPagerAdapter(
            activity.vm2.orderFragmentsOther,
            activity.vm2.orderPairOther,
            activity.supportFragmentManager
        )
    }

}
