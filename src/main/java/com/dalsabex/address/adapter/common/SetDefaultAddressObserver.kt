/*
 * Reports the result of setting a default address. A failed call always shows a fixed error text.
 * A response that arrives but is not isSuccess shows its message, or the same fixed text when the
 * message is blank.
 */
package com.dalsabex.address.adapter.common

import app.net.rx.BaseObserver
import app.richtext.StringUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

class SetDefaultAddressObserver(disposable: CompositeDisposable, private val presenter: MerchantAddressPresenter, private val position: Int) : BaseObserver<Any>(disposable) {

    override fun onFail(response: BaseResponse<Any>) {
        presenter.attachedView()?.showError("系统异常,请稍后重试")
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        // Only an isSuccess response passes the position on to onSetDefaultSuccess.
        if (response.isSuccess) {
            presenter.attachedView()?.onSetDefaultSuccess(position)
        } else {
            if (StringUtils.isBlank(response.message)) {
                presenter.attachedView()?.showError("系统异常,请稍后重试")
            } else {
                presenter.attachedView()?.showError(response.message!!)
            }
        }
    }
}
