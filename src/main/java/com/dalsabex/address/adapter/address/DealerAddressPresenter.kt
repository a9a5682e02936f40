package com.dalsabex.address.adapter.address

import app.state.AddressApiManager
import app.mvp.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers as RxSchedulers

/**
 * 经销商地址列表 Presenter。
 */
class DealerAddressPresenter : BasePresenter<DealerAddressView>() {

    /**
     * Subscribes through the presenter's disposable, so the request is tracked alongside its other
     * subscriptions. The answer comes back on the main thread, where the view draws the list.
     */
    fun loadAddresses() {
        AddressApiManager.b2bApi.fetchUserAddresses()
            .subscribeOn(RxSchedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DealerAddressCallback(this, disposable))
    }
}
