/*
 * View contract for the publish screen: it receives parsed regions and an error message, which is
 * null after a successful publish.
 */
package app.demand.publish

import app.mvp.BaseView
import com.hikvision.security.support.demandpurchase.bean.RegionBean

interface DemandPublishView : BaseView {
    fun showRegions(regions: List<RegionBean>)
    fun showError(error: String?)
}
