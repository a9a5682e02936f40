/*
 * Only closes the given dialog when its button is tapped; no request is retried here.
 */
package app.matchlist.history.ui

import android.view.View
import app.dialog.ConfirmDialog

internal class RetryClickListener(

    /**
     * 对话框帮助类
     */
    private val helper: ConfirmDialog

) : View.OnClickListener {

    /**
     * 处理点击事件
     */
    override fun onClick(v: View?) {
        helper.dismiss()
    }
}
