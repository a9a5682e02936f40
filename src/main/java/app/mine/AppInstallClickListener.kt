/*
 * Click handler for a ConfirmDialog button that closes the dialog, then tries to open the app
 * market for the given package, and otherwise offers the url in a browser chooser.
 */
package app.mine

import android.content.Intent
import android.net.Uri
import android.view.View
import app.dialog.ConfirmDialog
import app.tools.AppMarketHelper
import com.hikvision.security.support.main.ui.mine.RecommendAppsWidget

class AppInstallClickListener constructor(@JvmField val widget: RecommendAppsWidget, @JvmField val action: ConfirmDialog, @JvmField val packageName: String, @JvmField val url: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        action.close()
        // Only a false result leads to the url being opened instead.
        if (!AppMarketHelper.openMarketIfInstalled(widget.context, packageName)) {
            val intent = Intent()
            intent.setAction("android.intent.action.VIEW")
            intent.setData(Uri.parse(url))
            widget.context.startActivity(Intent.createChooser(intent, "请选择浏览器"))
        }
    }
}
