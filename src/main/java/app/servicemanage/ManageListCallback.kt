/*
 * Receives the reply to loadManageList and passes the section list to the view, if one is still
 * attached.
 */
package app.servicemanage

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.ServiceManageBean
import io.reactivex.disposables.CompositeDisposable

/**
 * The presenter's shared CompositeDisposable is handed on to BaseObserver with each new callback.
 */
class ManageListCallback(private val presenter: ServiceManagePresenterImpl, disposable: CompositeDisposable) : BaseObserver<List<ServiceManageBean>>(disposable){

    override fun onSuccess(response: BaseResponse<List<ServiceManageBean>>) {
        // A null payload throws.
        presenter.attachedView()?.showManageList(response.data!! as List<ServiceManageBean>)
    }

    override fun onFail(response: BaseResponse<List<ServiceManageBean>>) {
    }
}
