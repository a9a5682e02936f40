/*
 * Shows the header bar's popup menu with the activity's menu items and acts on the chosen item by
 * its name. The share item builds a web link from the share host, a fixed path and the match id,
 * and takes the merchant name from the name text view. It fills the share dialog with these, a
 * fixed description and the share image, then shows it. The delete item opens the activity's
 * action dialog, and any other item does nothing.
 */
package app.matchlist.history.detail

import android.view.View
import android.widget.TextView
import app.menu.popup.showPopupMenu
import app.server.config.ApiUrls
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.hikvision.matchlist.R
import com.hikvision.matchlist.history.detaill.HistoryMatchListDetailActivity
import com.orhanobut.logger.Logger

class MenuClickListener(private val activity: HistoryMatchListDetailActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val headerBar = activity.findViewById<View>(R.id.headerBar) as AppHeaderBar
        headerBar.menuBtn.showPopupMenu(activity.menus) {
            when (it.name) {
                activity.shareMenu.second -> {
                    val buffer = StringBuffer()
                    buffer.append(ApiUrls.shareHostUrl)
                        .append("configOrder?id=")
                        .append(HistoryMatchListDetailActivity.getMatchId(activity))
                    val merchantName = (activity.findViewById<View>(R.id.tvEditName) as TextView).text.toString()
                    Logger.t("devlog").d(buffer.toString())
                    activity.shareDialog.initShareWebPageContent(
                        buffer.toString(), merchantName,
                        "我在示例商城上发现了一个不错的商品，赶快来看看吧~",
                        HistoryMatchListDetailActivity.getShareImage(activity)
                    )
                    activity.shareDialog.show()
                }
                activity.deleteMenu.second -> HistoryMatchListDetailActivity.showActionDialog(activity)
            }
        }
    }
}
