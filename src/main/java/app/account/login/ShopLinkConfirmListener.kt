package app.account.login

import android.view.View
import app.dialog.ConfirmDialog

/**
 * Sends a "link-service" event with an empty shopNo, then dismisses.
 */
class ShopLinkConfirmListener(val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        d.p.a.e_2.g()
                .a()
                .a("link-service", hashMapOf("shopNo" to ""))
        dialog.dismiss()
    }
}
