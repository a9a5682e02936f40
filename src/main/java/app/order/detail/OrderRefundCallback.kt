/*
 * Passes each Resource it receives, success or error alike, to b on the object returned by the
 * view model's peekConfirmText.
 */
package app.order.detail

import app.http.result.ApiCallback
import app.http.result.Resource
import io.reactivex.disposables.CompositeDisposable

class OrderRefundCallback(private val owner: OrderDetailViewModel, disposable: CompositeDisposable) : ApiCallback(disposable) {
    override fun onResponse(response: Resource<*>) {
        owner.peekConfirmText().b(response)
    }
}
