/*
 * When a history row is tapped, records an analytics event with the entry's id and name, then
 * opens the detail screen for that id and expects a result under the activity's
 * currentListRequestCode.
 */
package app.matchlist.history.ui

import android.content.Intent
import android.view.View
import com.hikvision.matchlist.bean.HistoryListItemBean
import com.hikvision.matchlist.history.detaill.HistoryMatchListDetailActivity
import com.hikvision.matchlist.history.list.HistoryMatchListActivity
import app.recycler.listener.OnItemClickListener
import app.analytics.sensors.SensorsAnalytics
import org.json.JSONObject

internal class ItemClickListener(

    /**
     * 持有的Activity
     */
    private val activity: HistoryMatchListActivity

) : OnItemClickListener {

    /**
     * 处理点击事件
     */
    override fun onItemClick(v: View, position: Int) {

        // 记录点击事件
        val jsonObject = JSONObject()
        // position is the adapter position stored in the row tag, used here as an index into
        // historyList.
        jsonObject.put("match_id", activity.historyList!![position].id)
        jsonObject.put("match_name", activity.historyList!![position].name)
        SensorsAnalytics.track("APPMatchListClick", jsonObject)

        // 跳转详情页面
        val intent = Intent(activity, HistoryMatchListDetailActivity::class.java)
        intent.putExtra("id", activity.historyList!![position].id)
        activity.startActivityForResult(intent, activity.currentListRequestCode)
    }
}
