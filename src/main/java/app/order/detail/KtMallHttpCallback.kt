package app.order.detail

import app.http.result.ErrorMapper
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Mall request callback: a success response goes to onSuccess, a server code error to onCodeError,
 * and a failed request shows its message.
 */
abstract class KtMallHttpCallback<T>(private val disposable: CompositeDisposable?) : Observer<BaseResponse<out T>> {

    abstract fun onSuccess(data: T?)

    open fun onCodeError(code: Int, message: String) {
        ToastUtils.show(message)
    }

    override fun onSubscribe(d: Disposable) {
        disposable?.add(d)
    }

    override fun onNext(response: BaseResponse<out T>) {
        if (response.isSuccess) {
            onSuccess(response.data)
        } else {
            val (message, code) = ErrorMapper.fromResponse(response)
            onCodeError(code, message)
        }
    }

    override fun onError(e: Throwable) {
        ToastUtils.show(ErrorMapper.fromThrowable(e).first)
    }

    override fun onComplete() {
    }
}
