/*
 * Observer for the comment thumb-up request that ignores both outcomes; it only adds the
 * subscription to the presenter's disposable.
 */
package app.consult.presenter

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class CommentThumbUpCallback(private val presenter:ConsultArticlePresenter,disposable: CompositeDisposable) : BaseObserver<Any>(
    disposable
) {
    override fun onSuccess(response: BaseResponse<Any>) {
          //NOOP
    }
    override fun onFail(response: BaseResponse<Any>) {
    //NOOP
    }
}
