/*
 * View side of the published-demand list, receiving either an error message or the list.
 */
package demand.published.ui

import app.mvp.BaseView
import com.hikvision.security.support.demandpurchase.bean.DemandPublishedBean

interface PublishedView : BaseView {

    fun showPublishedList(errorMessage: String?, publishedList: List<DemandPublishedBean>?)
}
