/*
 * Turns an RxJava stream of BaseResponse into Resource states delivered through dispatchResult.
 * Loading is sent on subscribe. Each response then becomes Success or Error, and a thrown
 * exception becomes Error, with the failure text and code taken from ErrorMapper. The subscription
 * is registered with the optional CompositeDisposable, and the time elapsed since subscription is
 * logged on completion.
 */
package app.http.result

import app.http.result.Resource.Error
import app.http.result.Resource.Loading
import app.http.result.Resource.Success
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.log.Logger
import java.util.Locale

abstract class ApiCallback<T>(
    protected val downstream: CompositeDisposable? = null
) : Observer<BaseResponse<T>> {

    private var startTime: Long? = null

    abstract fun dispatchResult(result: Resource<T>)

    override fun onSubscribe(d: Disposable) {
        dispatchResult(Loading)
        // onComplete dereferences startTime with !!, so onSubscribe must run before completion.
        startTime = System.nanoTime()
        downstream?.add(d)
    }

    override fun onNext(response: BaseResponse<T>) {
        if (response.isSuccess) {
            dispatchResult(Success(response.data))
        } else {
            val (errMsg, errCode) = ErrorMapper.fromResponse(response)
            dispatchResult(Error(errMsg, errCode))
        }
    }

    override fun onError(e: Throwable) {
        val (errMsg, errCode) = ErrorMapper.fromThrowable(e)
        dispatchResult(Error(errMsg, errCode))
        // RxJava does not call onComplete after onError, so it is called here to log the duration
        // on failures too.
        onComplete()
    }

    override fun onComplete() {
        // Nanoseconds are divided by 1,000,000 to get milliseconds, so 2,500,000 ns logs as 2.5ms.
        Logger.log(
            String.format(
                Locale.getDefault(),
                "本次请求完整耗时：%.1fms",
                (System.nanoTime() - startTime!!) / 1000_000.0
            )
        )
    }

}
