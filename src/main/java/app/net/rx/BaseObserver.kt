package app.net.rx

import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Splits each response into onSuccess (code 0) and onFail. A failed request reaches onFail as a
 * response with code -999 and the error text; onComplete follows both.
 */
abstract class BaseObserver<T> @JvmOverloads constructor(
    private val disposable: CompositeDisposable? = null
) : Observer<BaseResponse<T>> {

    override fun onSubscribe(d: Disposable) {
        disposable?.add(d)
    }

    override fun onNext(response: BaseResponse<T>) {
        if (response.isSuccess) {
            onSuccess(response)
        } else {
            onFail(response)
        }
    }

    override fun onError(e: Throwable) {
        val response = BaseResponse<T>()
        response.code = NETWORK_ERROR
        response.msg = e.message
        onFail(response)
        onComplete()
    }

    override fun onComplete() {
    }

    abstract fun onSuccess(response: BaseResponse<T>)

    abstract fun onFail(response: BaseResponse<T>)

    companion object {
        const val NETWORK_ERROR = -999
    }
}
