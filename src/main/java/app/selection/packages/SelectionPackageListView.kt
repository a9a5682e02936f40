/*
 * View contract for the package list: it receives pages with a refresh flag, or an error message.
 */
package app.selection.packages

import com.hikvision.security.support.bean.SelectionPackageBean
import app.mvp.BaseView

interface SelectionPackageListView : BaseView {
    fun showPackages(refresh: Boolean, bean: List<SelectionPackageBean>)

    fun showError(msg: String?)
}
