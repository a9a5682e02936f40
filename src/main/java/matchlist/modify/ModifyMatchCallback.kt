/*
 * Forwards the update request's outcome to the presenter's view as a success flag and a message.
 */
package matchlist.modify

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

class ModifyMatchCallback(private val presenter: ModifyMatchListPresenter, disposable: CompositeDisposable) : BaseObserver<Any>(disposable) {
    override fun onFail(response: BaseResponse<Any>) {
        // The safe call skips reporting when no view is attached to the presenter.
        presenter.view?.onModifyResult(false, response.message!!)
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        // A request that completes can still report false through isSuccess.
        presenter.view?.onModifyResult(response.isSuccess, response.message!!)
    }
}
