/*
 * Passes the outcome of the removeConfigOrder request to the presenter's view: a success response
 * forwards its own success flag and message, and a failure always reports false with the message.
 */
package app.matchlist.history.detail

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

class ActionResultCallback(
    private val presenter: HistoryMatchListDetailPresenter,
    disposable: CompositeDisposable
) : BaseObserver<Any>(disposable) {

    override fun onSuccess(bean: BaseResponse<Any>) {
        presenter.view?.showResult(bean.isSuccess, bean.message!!)
    }

    override fun onFail(bean: BaseResponse<Any>) {
        presenter.view?.showResult(false, bean.message!!)
    }

}
