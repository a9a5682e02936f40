/*
 * Pairs each result with the orderSid the callback was created for and sets it on refundResult, so
 * observers know which order it belongs to.
 */
package order.list

import app.http.result.ApiCallback
import app.http.result.Resource
import io.reactivex.disposables.CompositeDisposable

class OrderDetailCallback(
    private val owner: OrderListViewModel,
    private val orderSid: String,
    disposable: CompositeDisposable
) : ApiCallback<String>(disposable) {
    override fun dispatchResult(response: Resource<String>) {
        // value is set directly, so this must run on the main thread.
        owner.refundResult.value = Pair(orderSid, response)
    }
}
