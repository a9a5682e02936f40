/*
 * Single-choice click handler for the voucher list. It marks only the tapped coupon as selected
 * with the checked icon and records its position in the shared selectedIndex.
 */
package app.order.confirm

import android.view.View
import app.recycler.listener.OnItemClickListener
import com.hikvision.aop.R
import com.hikvision.security.support.b2b.bean.ConfirmOrderBean

internal class CouponSelectListener(private val coupons: List<ConfirmOrderBean.DataBean.CouponUserVOsBean>) :
    OnItemClickListener {
    override fun onItemClick(itemView: View, position: Int) {
        // Tapping the coupon that is already selected changes nothing, so it cannot be deselected
        // this way.
        if (!coupons[position].isSelect) {
            coupons.forEach {
                it.isSelect = false
                it.drawable = R.drawable.img_uncheck
            }
            coupons[position].apply {
                isSelect = true
                drawable = R.drawable.img_check
            }
            // VoucherConfirmClickListener reads this index when confirm is pressed.
            selectedIndex = position
        }
    }
}
