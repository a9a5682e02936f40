package com.dalsabex.address.adapter.address

import app.state.AddressApiManager
import app.mvp.BasePresenter
import io.reactivex.schedulers.Schedulers as RxSchedulers

/**
 * 经销商地址列表 Presenter。
 */
class DealerAddressPresenter : BasePresenter<DealerAddressView>() {

    /**
     * Subscribes through the presenter's disposable, so the request is tracked alongside its other
     * subscriptions.
     */
    fun loadAddresses() {
        AddressApiManager.b2bApi.fetchUserAddresses()
            .subscribeOn(RxSchedulers.io())
            .subscribe(DealerAddressCallback(this, disposable))
    }
}
