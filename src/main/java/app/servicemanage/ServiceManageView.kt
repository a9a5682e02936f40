/*
 * Screen callbacks used by the presenter and its response callbacks to show the manage, service
 * and recent lists and to report saves.
 */
package app.servicemanage

import app.mvp.BaseView
import com.dalsabex.base.ui.widget.ServiceWidget
import com.hikvision.b2b.bean.ServiceManageBean

interface ServiceManageView : BaseView{
    fun showManageList(list: List<ServiceManageBean>)
    fun showServiceList(list: List<ServiceWidget.ServiceItem>)
    fun onModifyResult(isSuccess: Boolean)
    fun showRecentList(list: List<ServiceWidget.ServiceItem>)

    fun onMyAppsUpdated()
}
