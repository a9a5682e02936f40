/*
 * Confirm button handler for the voucher dialog. It closes the dialog and reports the choice
 * stored in selectedIndex to the callback.
 */
package app.order.confirm

import android.view.View
import com.hikvision.security.support.b2b.bean.ConfirmOrderBean
import ui.dialog.VoucherDialog

internal class VoucherConfirmClickListener(
    private val dialog: VoucherDialog,
    private val voucherList: List<ConfirmOrderBean.DataBean.CouponUserVOsBean>,
    private val callback: (Boolean, ConfirmOrderBean.DataBean.CouponUserVOsBean?) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        // With no selection (-1), the dialog closes and the callback is not called.
        if (selectedIndex != -1) {
            // The last entry is the no-voucher choice. With 4 items, index 3 sends (true, null),
            // and indices 0 to 2 send (false, that coupon).
            if (selectedIndex == voucherList.size - 1) {
                callback(true, null)
            } else {
                callback(false, voucherList[selectedIndex])
            }

        }
    }
}
