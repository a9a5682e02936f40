/*
 * Screen contract that the detail presenter and its callbacks report to: detail loads, action
 * results and a successful submit.
 */
package app.matchlist.history.detail

import app.mvp.BaseView
import com.hikvision.matchlist.bean.HistoryDetailBean

interface HistoryDetailView : BaseView {

    fun showDetail(isSuccess: Boolean, msg: String?, bean: HistoryDetailBean?)

    fun showResult(isSuccess: Boolean, msg: String)

    fun onSubmitSuccess()
}
