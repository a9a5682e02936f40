/*
 * On click, emits the "link-service" event with an empty shopNo through FlutterBoost's channel and
 * then dismisses the held dialog.
 */
package app.account.login

import android.view.View
import app.dialog.ConfirmDialog
import com.idlefish.flutterboost.FlutterBoost

class ShopLinkConfirmListener(val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        FlutterBoost.instance()
                .channel()
                .sendEvent("link-service", hashMapOf("shopNo" to ""))
        dialog.dismiss()
    }
}
