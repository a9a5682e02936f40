/*
 * View contract the solution list presenter reports to: type and label options, pages of solutions
 * with a refresh flag, and error messages.
 */
package app.velvavo.solution

import app.mvp.BaseView
import com.hikvision.security.support.bean.OptionNode
import com.hikvision.security.support.velvavo.bean.SolutionBean

interface SolutionListView : BaseView {

    fun showTypes(types: List<OptionNode>)

    fun showSolutions(refresh: Boolean, data: List<SolutionBean>?)

    fun showLabels(data: List<OptionNode>)

    fun showError(msg: String?)
}
