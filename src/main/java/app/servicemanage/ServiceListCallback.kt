/*
 * Receives the my-services list requested by loadServiceList and hands it to the attached view. A
 * null payload or a detached view means the list is dropped. On failure it only writes a log line.
 */
package app.servicemanage

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.home.bean.ServiceWidgetBean
import io.reactivex.disposables.CompositeDisposable
import com.orhanobut.logger.Logger

class ServiceListCallback(private val presenter: ServiceManagePresenterImpl, disposable: CompositeDisposable) : BaseObserver<List<ServiceWidgetBean>>(disposable) {

    override fun onFail(response: BaseResponse<List<ServiceWidgetBean>>) {
        Logger.t("json").d("response")
    }

    override fun onSuccess(response: BaseResponse<List<ServiceWidgetBean>>) {
        response.data?.let {
            presenter.attachedView()?.showServiceList(it)
        }
    }
}
