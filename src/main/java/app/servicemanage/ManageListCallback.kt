package app.servicemanage

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.ServiceManageBean
import io.reactivex.disposables.CompositeDisposable

class ManageListCallback(private val presenter: ServiceManagePresenterImpl, disposable: CompositeDisposable) : BaseObserver<Any>(disposable){

    override fun onSuccess(response: BaseResponse<Any>) {
        // Unchecked cast: the payload is assumed to be a list of ServiceManageBean, and a null
        // payload throws.
        presenter.attachedView()?.showManageList(response.data!! as List<ServiceManageBean>)
    }

    override fun onFail(response: BaseResponse<Any>) {
    }
}
