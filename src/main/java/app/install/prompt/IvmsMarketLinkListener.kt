/*
 * Right-button listener for the iVMS download dialog: it dismisses the dialog, opens url in a
 * browser chooser if packageName is absent, and then tracks the click.
 */
package app.install.prompt

import android.content.Intent
import android.net.Uri
import android.view.View
import app.dialog.ConfirmDialog
import app.tools.AppMarketHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class IvmsMarketLinkListener(private val dialog: ConfirmDialog, private val packageName: String, private val url: String) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        dialog.dismiss()
        // Installation is checked again when the button is clicked, so if the app was installed
        // while the dialog was open, no browser is opened.
        if (!AppMarketHelper.isPackageInstalled(InstallPromptHelper.getContext(), packageName)) {
            val intent = Intent()
            intent.setAction(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(url))
            InstallPromptHelper.getContext().startActivity(Intent.createChooser(intent, "请选择浏览器"))
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
