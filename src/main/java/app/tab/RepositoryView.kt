/*
 * Callbacks the repository presenter's observers use to deliver pages, errors and finished item
 * actions.
 */
package app.tab

import app.mvp.BaseView
import com.hikvision.security.support.bean.MultiCheckedItemEntity

internal interface RepositoryView : BaseView {

    fun showLibraries(isFirstPage: Boolean, list: List<MultiCheckedItemEntity>)

    fun showError(errorMsg: String?)

    fun onActionDone(itemId: String)

}
