/*
 * Opens a dialog that shows the tapped tier's remark under a rules title. The tier is captured
 * when its row is bound.
 */
package deposit.vip.ui

import android.view.View
import app.dialog.TextDialog
import com.hikvision.security.support.bean.DepositVip

class VipRuleClickListener(
    private val adapter: VipGradeAdapter,
    private val vip: DepositVip
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = TextDialog(adapter.context(), null)
        dialog.withTitle("VIP规则说明")
            .withMessage(vip.remark)
            .withConfirmText("确定")
            .show()
    }

}
