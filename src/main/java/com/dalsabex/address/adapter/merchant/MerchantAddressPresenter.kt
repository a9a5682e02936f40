package com.dalsabex.address.adapter.merchant

import app.mvp.BasePresenter

/**
 * C 商家地址列表 Presenter。
 */
class MerchantAddressPresenter : BasePresenter<MerchantAddressView>() {

    fun refresh() {
        // Only shows the loading state and issues no request.
        view?.showLoading()
    }
}
