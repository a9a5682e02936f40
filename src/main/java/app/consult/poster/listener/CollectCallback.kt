package app.consult.poster.listener

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * 收藏
 */

class CollectCallback(val presenter: PosterDetailPresenterImpl, val cancel: Int, disposable: CompositeDisposable)
    : BaseObserver<Any>(disposable) {

    /**
     * Success and failure report the same way; code tells them apart. cancel is passed back
     * unchanged.
     */
    override fun onSuccess(baseResponse: BaseResponse<Any>) {

        presenter.view?.onCollectResult(cancel, baseResponse.code, baseResponse.message)
    }

    override fun onFail(baseResponse: BaseResponse<Any>) {

        presenter.view?.onCollectResult(cancel, baseResponse.code, baseResponse.message)
    }
}
