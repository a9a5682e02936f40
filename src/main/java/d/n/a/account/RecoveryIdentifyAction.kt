/*
 * Confirm handler for the reactivation dialog: after the base confirm behaviour runs, it routes to
 * the recovery identity page and passes the account phone as "mobile".
 */
package d.n.a.account

import app.dialog.TextDialog
import app.account.AccountManager
import com.alibaba.android.arouter.launcher.ARouter

class RecoveryIdentifyAction : TextDialog.DefaultButtonListener() {
    override fun onConfirm() {
        super.onConfirm()
        ARouter.getInstance().build("/account/RecoveryIdentifyActivity")
            .withString("mobile", AccountManager.getPhone())
            .navigation()
    }
}
