package app.consult.presenter

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

/**
 * Reports the collect outcome with the cancel flag given at construction, whether the request succeeds
 * or fails.
 */
class CollectCallback(private val presenter:ConsultArticlePresenter,private val cancel:Int,disposable: CompositeDisposable) : BaseObserver<Any>(
    disposable
) {
    override fun onSuccess(response: BaseResponse<Any>) {
        // attachedView() may be null once the screen is detached, and the result is then dropped.
        presenter.attachedView()?.showCollectResult(cancel,response.code,response.message)
    }
    override fun onFail(response: BaseResponse<Any>) {
        presenter.attachedView()?.showCollectResult(cancel,response.code,response.message)
    }
}
