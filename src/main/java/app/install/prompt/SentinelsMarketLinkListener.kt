/*
 * Right-button listener for the Sentinels download dialog: it dismisses the dialog, opens the
 * given url through a browser chooser unless the app is installed, and records the click.
 */
package app.install.prompt

import android.content.Intent
import android.net.Uri
import android.view.View
import app.dialog.ConfirmDialog
import app.tools.AppMarketHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class SentinelsMarketLinkListener(private val dialog: ConfirmDialog, private val url: String) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        dialog.dismiss()
        // The package name is fixed here as com.hikvision.sentinels instead of being passed in, so
        // only the URL comes from the caller.
        if (!AppMarketHelper.isPackageInstalled(InstallPromptHelper.getContext(), "com.hikvision.sentinels")) {
            val intent = Intent()
            intent.setAction(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(url))
            InstallPromptHelper.getContext().startActivity(Intent.createChooser(intent, "请选择浏览器"))
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
