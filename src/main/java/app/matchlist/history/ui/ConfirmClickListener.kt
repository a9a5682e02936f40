/*
 * Handles the confirm button of the delete dialog: it closes the dialog, then starts removal of
 * the history entry at the activity's selected position.
 */
package app.matchlist.history.ui

import android.view.View
import app.dialog.ConfirmDialog
import com.hikvision.matchlist.history.list.HistoryMatchListActivity

internal class ConfirmClickListener(

    /**
     * 持有的Activity
     */
    private val activity: HistoryMatchListActivity,

    /**
     * 对话框帮助类
     */
    private val dialogHelper: ConfirmDialog

) : View.OnClickListener {

    /**
     * 处理点击事件
     */
    override fun onClick(v: View?) {

        // 对话框框消除
        dialogHelper.dismiss()

        // 获取到对应的历史办展信息ID，并删除数据
        val matchId = activity.historyList!![activity.selectedPosition].id.toString()
        // The loading indicator is shown before the request; DetailObserver then reports the
        // result to the view.
        activity.mCloudLoading.show()
        activity.presenter?.loadMatchDetail(matchId)
    }
}
