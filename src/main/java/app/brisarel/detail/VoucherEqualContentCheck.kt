/*
 * Two voucher beans count as having the same content when they are equal by equals.
 */
package app.brisarel.detail

import com.hikvision.b2b.bean.PrizeVoucherBean

object VoucherEqualContentCheck : (PrizeVoucherBean, PrizeVoucherBean) -> Boolean {

    override fun invoke(old: PrizeVoucherBean, new: PrizeVoucherBean): Boolean {
        return old == new
    }

}
