/*
 * Routes the dealer address request's outcome to the presenter's current view. A failure shows the
 * load error, and a success passes the response data to showAddresses. If no view is attached,
 * both callbacks do nothing.
 */
package com.dalsabex.address.adapter.address

import com.dalsabex.address.bean.AddressBean
import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * 经销商地址列表回调。
 */
class DealerAddressCallback(private val presenter: DealerAddressPresenter,
                            disposable: CompositeDisposable) : BaseObserver<List<AddressBean>>(disposable) {

    override fun onFail(response: BaseResponse<List<AddressBean>>) {
        presenter.view?.showLoadError()
    }

    override fun onSuccess(response: BaseResponse<List<AddressBean>>) {
        presenter.view?.showAddresses(response.data)
    }
}
