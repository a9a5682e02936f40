package app.consult.poster.listener

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * 空回调
 */

class NoopCallback(private val presenter: PosterDetailPresenterImpl, disposable: CompositeDisposable)
    : BaseObserver<Any>(disposable) {

    /**
     * Results are discarded, so thumbUp only sends the request.
     */
    override fun onSuccess(baseResponse: BaseResponse<Any>) {}

    override fun onFail(baseResponse: BaseResponse<Any>) {}
}
