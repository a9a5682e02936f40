/*
 * Receives the official service widget list and passes it directly to showServices on the
 * presenter's view, if that view is attached.
 */
package app.home.service

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.home.bean.ServiceWidgetBean
import io.reactivex.disposables.CompositeDisposable

class ServiceWidgetCallback(private val presenter: ServicePresenter, d: CompositeDisposable) :
        BaseObserver<List<ServiceWidgetBean>>(d) {

    override fun onSuccess(response: BaseResponse<List<ServiceWidgetBean>>) {
        presenter.view?.showServices(response.data!!)
    }

    override fun onFail(response: BaseResponse<List<ServiceWidgetBean>>) {

    }
}
