/*
 * A request callback whose dispatchResult ignores every result, for calls whose outcome the caller
 * does not use.
 */
package app.comment

import app.http.result.ApiCallback
import app.http.result.Resource
import io.reactivex.disposables.CompositeDisposable

/**
 * 空实现的请求回调
 */
class NoOpCallback(disposable: CompositeDisposable?) : ApiCallback<Any>(disposable) {
    override fun dispatchResult(response: Resource<Any>) {
        // do nothing
    }

}
