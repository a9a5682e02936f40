/*
 * On click, sends a link-service event over the FlutterBoost channel with a shopNo entry, then
 * dismisses the dialog.
 */
package app.account.login

import android.view.View
import app.dialog.ConfirmDialog
import com.idlefish.flutterboost.FlutterBoost
import java.util.HashMap

internal class ShopLinkClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        val map = HashMap<String, String>()
        map.put("shopNo", "")
        FlutterBoost.instance().channel().sendEvent("link-service", map)
        // Dismissal comes after the send, so an exception from the send leaves the dialog open.
        dialog.dismiss()
    }
}
