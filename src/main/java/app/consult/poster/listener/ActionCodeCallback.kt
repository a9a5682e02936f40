/*
 * Observer for the submitComment request that passes the response code to the poster view on
 * success and on failure alike.
 */
package app.consult.poster.listener

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * 操作code
 */

class ActionCodeCallback(private val presenter: PosterDetailPresenterImpl, disposable: CompositeDisposable)
    : BaseObserver<Any>(disposable) {

    override fun onSuccess(baseResponse: BaseResponse<Any>) {

        presenter.view?.onCodeResult(baseResponse.code)
    }

    /**
     * Failure reports the same way, so the view has to tell outcomes apart by code.
     */
    override fun onFail(baseResponse: BaseResponse<Any>) {

        presenter.view?.onCodeResult(baseResponse.code)
    }
}
