package com.dalsabex.address.adapter.merchant

import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import app.state.AddressApiManager
import com.dalsabex.address.bean.MerchantAddressBean

/**
 * C 商家地址列表 Presenter。
 */
class MerchantAddressPresenter : BasePresenter<MerchantAddressView>() {

    fun refresh() {
        // Lists the account's addresses (the management page's list) under the fields this page's
        // rows and result read; def 0 marks the default.
        view?.showLoading()
        disposable.add(AddressApiManager.merchantApi.fetchAddressList().compose(RxSchedulers.ioToMain()).subscribe({ answer ->
            view?.hideLoading()
            view?.showAddresses(answer.data.orEmpty().map {
                MerchantAddressBean(it.id, it.contactPhone, it.contactName, isDefault = if (it.isDefaultAddress) 0 else 1,
                    provinces = it.provinceName, city = it.cityName, area = it.areaName, detailAddress = it.streetName + it.detailedAddress)
            })
        }, { view?.hideLoading() }))
    }
}
