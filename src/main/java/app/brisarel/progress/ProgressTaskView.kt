/*
 * Receives a page of tasks or an error message, each flagged as the first page or a later one.
 */
package app.brisarel.progress

import com.hikvision.b2b.bean.ProgressTaskBean
import app.mvp.BaseView

interface ProgressTaskView : BaseView {

    fun showList(isFirstPage: Boolean, list: List<ProgressTaskBean>)
    fun showError(isFirstPage: Boolean, msg: String?)
}
