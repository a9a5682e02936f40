/*
 * Two vouchers count as the same list item when their type names are equal, whatever their
 * amounts.
 */
package app.brisarel.detail

import com.hikvision.b2b.bean.PrizeVoucherBean

object VoucherSameItemCheck : (PrizeVoucherBean, PrizeVoucherBean) -> Boolean {

    override fun invoke(old: PrizeVoucherBean, new: PrizeVoucherBean): Boolean {
        return old.typeName == new.typeName
    }

}
