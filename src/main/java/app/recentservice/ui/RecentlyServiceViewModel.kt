/*
 * Loads recently used services for display. loadServices has AsyncRunner call
 * RecentlyServiceSupplier and converts each stored record to a ServiceWidgetBean. It publishes the
 * list through the read-only recentlyServices LiveData, backed by the private mutable services.
 */
package app.recentservice.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.module.shop.api.AsyncRunner
import app.account.AccountManager
import com.dalsabex.base.ui.widget.ServiceWidget.ServiceItem
import com.hikvision.home.bean.ServiceWidgetBean

class RecentlyServiceViewModel : ViewModel() {

    private val services = MutableLiveData<List<ServiceItem>>()

    val recentlyServices: LiveData<List<ServiceItem>>
        get() = services

    fun loadServices() {
        AccountManager.isExpired()
        AsyncRunner.run(RecentlyServiceSupplier) { recentlyService ->
            val list = ArrayList<ServiceWidgetBean>()
            recentlyService.mapTo(list) {
                ServiceWidgetBean(it.id, it.name, it.mark, it.iconBig, it.needLogin, it.linkUrl, it.actionType, it.recommend)
            }
            // postValue works from any thread and delivers the list to observers on the main
            // thread.
            services.postValue(list)
        }
    }
}
