/*
 * Turns a download choice into an analytics event, then into a VIEW intent that opens the server's
 * Excel or PDF export of one config order in a chooser of browser-type apps.
 */
package matchlist.download

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.account.AccountManager
import app.analytics.sensors.SensorsAnalytics
import app.dialog.ListDialog
import app.server.config.ServerManager
import org.json.JSONObject

class DownloadOptionListener(val matchId: Int, val activity: Activity) : ListDialog.ItemClickListener {

    override fun onItemClick(itemPos: Int) {
        var param = JSONObject()
        val token = AccountManager.getAccessToken()
        val path :String
        // Only index 1 picks PDF; any other index, including 0, falls through to the Excel export.
        if (itemPos == 1) {
            param.put("download_type", "PDF")
            // The query carries both the order id and the current access token, so the opened URL
            // stands on its own.
            path = "/api-cloud-merchant-service/v1/design-config-order/pdf?configOrderId=$matchId&access_token=$token"
        } else {
            path = "/api-cloud-merchant-service/v1/design-config-order/excel?configOrderId=$matchId&access_token=$token"
            param.put("download_type","EXCEL")
        }
        SensorsAnalytics.track("APPMatchDownloadClick", param)
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        val contentUrl: Uri = Uri.parse(ServerManager.baseUrl+path)
        intent.data = contentUrl
        // If no installed app can handle the VIEW intent, the tap does nothing instead of throwing
        // ActivityNotFoundException.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(Intent.createChooser(intent, "请选择浏览器"))
        }
    }
}
