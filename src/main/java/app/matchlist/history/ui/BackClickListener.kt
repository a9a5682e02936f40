/*
 * Closes the history list screen when the back button is tapped, by finishing the held activity;
 * the tapped view is ignored.
 */
package app.matchlist.history.ui

import android.view.View
import com.hikvision.matchlist.history.list.HistoryMatchListActivity

/**
 * 返回按钮点击
 */
internal class BackClickListener(

    /**
     * 持有的Activity
     */
    private val activity: HistoryMatchListActivity

) : View.OnClickListener {

    /**
     * 处理点击事件
     */
    override fun onClick(v: View?) {
        activity.finish()
    }
}
