/*
 * Right-button listener for the com.videogo download dialog: it dismisses the dialog, opens url
 * for download if packageName is not installed, and then reports the click.
 */
package app.install.prompt

import android.content.Intent
import android.net.Uri
import android.view.View
import app.dialog.ConfirmDialog
import app.tools.AppMarketHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class VideogoMarketLinkListener(private val dialog: ConfirmDialog, private val packageName: String, private val url: String) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        dialog.dismiss()
        if (!AppMarketHelper.isPackageInstalled(InstallPromptHelper.getContext(), packageName)) {
            val intent = Intent()
            intent.setAction(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(url))
            // Intent.createChooser asks the user to pick which app handles the ACTION_VIEW link,
            // even when a default handler exists.
            InstallPromptHelper.getContext().startActivity(Intent.createChooser(intent, "请选择浏览器"))
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
