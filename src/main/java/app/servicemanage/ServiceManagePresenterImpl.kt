/*
 * Drives the service manage screen. Each load or save method starts one MallApi request, applies
 * RxSchedulers.applySchedulers and subscribes a callback that reaches the view through
 * attachedView. All of these subscriptions share the base presenter's disposable. saveWidgetOrder
 * turns the chosen items into an id string for postAppIds. loadRecentApps reads the table filled
 * by RecentServiceStore and caps the list for display.
 */
package app.servicemanage

import app.util.GsonUtil
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import app.account.AccountManager
import app.module.shop.api.AsyncRunner
import app.shop.api.MallApi
import com.dalsabex.base.ui.widget.ServiceWidget
import com.hikvision.b2b.R
import com.hikvision.b2b.bean.params.ModifyMyServiceAppParams
import com.hikvision.home.bean.ServiceWidgetBean

class ServiceManagePresenterImpl : BasePresenter<ServiceManageView>(), ServiceManagePresenter {
    /** Gives the response callbacks access to the attached view. */
    fun attachedView(): ServiceManageView? = view

    fun loadServiceList() {
        MallApi.getService().getMyService()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(ServiceListCallback(this, disposable))
    }

    fun loadManageList() {
        MallApi.getService().getAllModelForSecond()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(ManageListCallback(this, disposable))
    }

    /**
     * A null list sends no request; an empty list posts an empty string.
     */
    fun saveWidgetOrder(serviceItems: List<ServiceWidget.ServiceItem>?) {
        serviceItems?.let {
            val iconItems = mutableListOf<Int>()
            for (serviceItem in serviceItems) {
                iconItems.add(serviceItem.widgetId)
            }
            // Items with ids 3, 8 and 12 give "3,8,12".
            val str = iconItems.joinToString(",")
            postAppIds(str)
        }
    }

    fun postAppIds(ids: String) {
        val paramsObj = ModifyMyServiceAppParams(applicationIds = ids)
        val body = GsonUtil.toRequestBody(paramsObj)
        MallApi.getService().editService(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(ModifyResultCallback(this, disposable))
    }

    fun saveMyApps(){
        MallApi.getService().existCurrentlyLive()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(ModifyStateCallback(this, disposable))
    }

    /**
     * The number of stored apps shown before the list ends with the more entry.
     */
    val maxRecentCount: Int = 7

    fun loadRecentApps() {
        AccountManager.isExpired()
        AsyncRunner.run({
            val list = RecentServiceStore.serviceDao.listAll();
            list
        }) { list ->
            var retList = ArrayList<ServiceWidgetBean>()
            // With ten stored rows, rows 0 to 6 are added; on the eighth pass the size is 7, so
            // the more entry is appended, giving eight entries. With exactly seven rows, no more
            // entry is added.
            for (item in list) {
                if(retList.size >= maxRecentCount){
                    // Marked more, which addRecentlyUsed refuses to record.
                    val bean = ServiceWidgetBean(0, "更多", "more", null, 0, null, 1, 1)
                    bean.iconResource = R.drawable.icom_recently_used_more
                    retList.add(bean);
                    break;
                }
                retList.add(ServiceWidgetBean(item.id, item.name, item.mark, item.iconBig
                        , item.needLogin, item.linkUrl, item.actionType, item.recommend))
            }

            // If the view has detached by then, the list is dropped.
            view?.showRecentList(retList);
        }
    }
}
