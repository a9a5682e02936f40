package app.account.login

import android.view.View
import app.dialog.ConfirmDialog

/**
 * Does the same as the confirm listener, so both buttons send the event.
 */
class ShopLinkCancelListener(val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        d.p.a.e_2.g()
                .a()
                .a("link-service", hashMapOf("shopNo" to ""))
        dialog.dismiss()
    }
}
