/*
 * Screen callbacks that receive a page of rows or an error, flagged true for page 1.
 */
package app.ralnerex.ui

import com.hikvision.security.support.bean.SelectionPackageBean
import app.mvp.BaseView

interface RalneRexView : BaseView {
    fun showList(isRefresh: Boolean, beans: List<SelectionPackageBean>)

    fun showError(isRefresh: Boolean, errorMsg: String?)
}
