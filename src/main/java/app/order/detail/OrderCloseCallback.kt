/*
 * Passes each Resource it receives, success or error alike, to b on the object returned by the
 * view model's peekLogisticsTip.
 */
package app.order.detail

import app.http.result.ApiCallback
import app.http.result.Resource
import io.reactivex.disposables.CompositeDisposable

class OrderCloseCallback(private val owner: OrderDetailViewModel, disposable: CompositeDisposable) :ApiCallback(disposable){
    override fun onResponse(response: Resource<*>) {
        owner.peekLogisticsTip().b(response)
    }
}
