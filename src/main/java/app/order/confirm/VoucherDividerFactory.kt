/*
 * Creates the voucher list divider from the voucher_divider drawable, passing 0 as
 * DividerDecoration's second argument.
 */
package app.order.confirm

import app.widget.DividerDecoration
import com.hikvision.security.support.b2b.confirmorder.ui.BaseConfirmActivity
import com.hikvision.security.support.R

internal class VoucherDividerFactory(private val activity: BaseConfirmActivity<*, *>) :
    Function0<DividerDecoration> {
    override fun invoke(): DividerDecoration {
        return DividerDecoration(activity, 0, activity.getDrawable(R.drawable.voucher_divider))
    }
}
