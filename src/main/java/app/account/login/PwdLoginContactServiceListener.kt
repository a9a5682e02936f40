/*
 * On click, sends a "link-service" event with an empty shopNo over the FlutterBoost channel to
 * Flutter listeners, then closes the dialog.
 */
package app.account.login

import android.view.View
import app.dialog.ConfirmDialog
import com.idlefish.flutterboost.FlutterBoost

class PwdLoginContactServiceListener(val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        FlutterBoost.instance()
                .channel()
                .sendEvent("link-service", hashMapOf("shopNo" to ""))
        dialog.dismiss()
    }
}
