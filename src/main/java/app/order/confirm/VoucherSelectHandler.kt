/*
 * Adapts the voucher dialog's two-argument callback to the confirm order activity. An abandon flag
 * clears the coupon; otherwise the chosen coupon is applied.
 */
package app.order.confirm

import com.hikvision.security.support.b2b.bean.ConfirmOrderBean
import com.hikvision.security.support.b2b.confirmorder.ui.ConfirmOrderActivity

internal class VoucherSelectHandler(private val activity: ConfirmOrderActivity) :
    Function2<Boolean, ConfirmOrderBean.DataBean.CouponUserVOsBean?, Unit> {
    override fun invoke(p1: Boolean, p2: ConfirmOrderBean.DataBean.CouponUserVOsBean?) {
        onVoucherChosen(p1, p2)
    }

    /**
     * 用户选中优惠券后的回调
     * @param abandon 是否放弃使用优惠券
     * @param coupon 用户选择的优惠券对象
     */
    fun onVoucherChosen(
        abandon: Boolean,
        coupon: ConfirmOrderBean.DataBean.CouponUserVOsBean?
    ) {
        // abandon is true, and coupon is null, when the last (no-voucher) entry was confirmed.
        // Otherwise coupon is the picked item.
        if (abandon) {
            activity.clearCoupon()
        } else {
            activity.applyCoupon(coupon)
        }
    }
}
