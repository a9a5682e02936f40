/*
 * Loads the data for the service home screen. Each load method issues one request, runs it on the
 * io/main schedulers and subscribes a dedicated callback that shares the presenter's disposable
 * container. The methods do not depend on each other. Only the service list and popular services
 * send the account's authorization header.
 */
package app.home.service

import app.consult.api.ConsultApi
import com.hikvision.home.bean.ServiceWidgetBean
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import app.account.AccountManager
import app.home.api.HomeApi

class ServicePresenter : BasePresenter<ServiceView>(), ServiceContract {
    private fun createMoreWidget(): ServiceWidgetBean {
        return ServiceWidgetBean(0, "更多", "more", null, 0, "", 0, 0)
    }

    fun loadServiceList() {
        // The authorization header comes from the account manager at call time.
        HomeApi.instance.loadServiceList(AccountManager.getAuthorizationHeader())
                .compose(RxSchedulers.io_main())
                .subscribe(ServiceListCallback(this, disposable))
    }

    fun loadServiceBanners() {
        HomeApi.instance.loadServiceBanner()
                .compose(RxSchedulers.io_main())
                .subscribe(ServiceBannerCallback(this, disposable))
    }

    fun loadPopularServices() {
        HomeApi.instance.loadPopularServices(AccountManager.getAuthorizationHeader())
                .compose(RxSchedulers.io_main())
                .subscribe(PopularServiceCallback(this, disposable))
    }

    fun loadTopServices() {
        // Top services come from the consult API's top-ten list rather than from the home API.
        ConsultApi.instance.getTopTenConsultList()
                .compose(RxSchedulers.io_main())
                .subscribe(TopServiceCallback(this, disposable))
    }

    fun loadOfficialServices() {
        // Official services feed ServiceWidgetCallback, which passes the list to the view's
        // showServices.
        HomeApi.instance.getOfficialServiceList()
                .compose(RxSchedulers.io_main())
                .subscribe(ServiceWidgetCallback(this, disposable))
    }

    public override fun release() {

    }
}
