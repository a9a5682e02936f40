/*
 * Reports the outcome of deleting one address: success passes the row position back to the view,
 * and failure shows a message.
 */
package com.dalsabex.address.adapter.common

import service.locator.ServiceLocator
import app.net.rx.BaseObserver
import app.richtext.StringUtils
import com.dalsabex.address.R
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

class DeleteAddressObserver(disposable: CompositeDisposable, private val presenter: MerchantAddressPresenter, private val position: Int) : BaseObserver<Any>(disposable) {
    override fun onSuccess(response: BaseResponse<Any>) {
        // The presenter's stored list is not updated here; the view is only told which position
        // went.
        this.presenter.attachedView()?.onDeleteSuccess(this.position)
    }

    override fun onFail(response: BaseResponse<Any>) {
        // -999 marks a network failure; it and a blank message fall back to the general error text
        val message = if (response.code != NETWORK_ERROR && !StringUtils.isBlank(response.msg)) response.msg!! else ServiceLocator.getAppContext()?.getString(R.string.http_error_general_message) ?: ""
        this.presenter.attachedView()?.showError(message)
    }
}
