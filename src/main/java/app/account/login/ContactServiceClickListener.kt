/*
 * Click handler that sends a link-service event with a shopNo parameter through the FlutterBoost
 * channel, then dismisses the dialog, so the event goes out before it closes.
 */
package app.account.login

import android.view.View
import app.dialog.ConfirmDialog
import com.idlefish.flutterboost.FlutterBoost
import java.util.HashMap

class ContactServiceClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val paramMap = HashMap<String, String>()
        paramMap.put("shopNo","")
        FlutterBoost.instance().channel().sendEvent("link-service", paramMap)
        dialog.dismiss()
    }

}
