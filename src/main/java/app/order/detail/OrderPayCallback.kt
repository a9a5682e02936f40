/*
 * Splits the response by outcome: a Success sends its data through peekOrderDetail and then
 * restarts the countdown, and an Error sends the whole Resource through peekUiState.
 */
package app.order.detail

import app.http.result.ApiCallback
import app.http.result.Resource
import io.reactivex.disposables.CompositeDisposable

class OrderPayCallback(private val owner: OrderDetailViewModel, disposable: CompositeDisposable) : ApiCallback(disposable){
    override fun onResponse(response: Resource<*>) {
        if (response is Resource.Success<*>) {
            owner.peekOrderDetail().b(response.data)
            owner.restartCountdown()
        } else if (response is Resource.Error<*>) {
            owner.peekUiState().b(response)
        }
    }
}
