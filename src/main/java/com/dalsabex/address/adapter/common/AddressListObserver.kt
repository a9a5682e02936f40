/*
 * Handles the result of fetching the merchant address list. On success it stores the list in the
 * presenter and shows it; on failure it shows the load-failed state.
 */
package com.dalsabex.address.adapter.common

import app.net.rx.BaseObserver
import com.dalsabex.address.bean.CommonAddressBean
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

class AddressListObserver(private val presenter: MerchantAddressPresenter, private val refresh: Boolean, disposable: CompositeDisposable) : BaseObserver<List<CommonAddressBean>>(disposable) {
    override fun onComplete() {
        super.onComplete()
        // loadAddresses shows the loading indicator only for a non-refresh load, so only that case
        // hides it here.
        if (!this.refresh) {
            this.presenter.attachedView()?.hideLoading()
        }
    }

    override fun onFail(baseBean: BaseResponse<List<CommonAddressBean>>) {
        this.presenter.attachedView()?.showLoadFailed()
    }

    override fun onSuccess(baseBean: BaseResponse<List<CommonAddressBean>>) {
        val list = baseBean.data
        // A null data payload leaves both the stored list and the screen unchanged.
        if (list != null) {
            this.presenter.setAddresses(list)
            this.presenter.attachedView()?.showAddresses(list)
        }
    }
}
