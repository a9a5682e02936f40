/*
 * On a long press, stores the pressed position on the activity and opens its delete dialog;
 * ConfirmClickListener later reads that position.
 */
package app.matchlist.history.ui

import android.view.View
import com.hikvision.matchlist.history.list.HistoryMatchListActivity
import app.recycler.listener.OnItemLongClickListener

/**
 * 条目长按
 */
internal class ItemLongClickListener(

    /**
     * 持有的Activity
     */
    private val activity: HistoryMatchListActivity

) : OnItemLongClickListener {

    /**
     * 处理长按事件
     */
    override fun onItemLongClick(v: View, position: Int): Boolean {
        activity.selectedPosition = position
        activity.showDeleteDialog()
        return false
    }
}
