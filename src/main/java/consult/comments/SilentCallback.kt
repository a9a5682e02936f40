/*
 * Subscribes to a request whose result is ignored; the success and failure handlers both do
 * nothing, and the presenter uses it for comment thumbs-up.
 */
package consult.comments

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

class SilentCallback(private val presenter: CommentsPresenter, disposable: CompositeDisposable) : BaseObserver<Any>(disposable)  {
    override fun onFail(response: BaseResponse<Any>) {

    }

    override fun onSuccess(response: BaseResponse<Any>) {

    }
}
