/*
 * Relays the create-match response to the presenter's view. Nothing happens when no view is
 * attached.
 */
package app.matchlist.perfectinfo.listener

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class CreateMatchCallback(private val presenter: CreateMatchPresenter, disposable: CompositeDisposable) :
    BaseObserver<Int>(disposable) {
    override fun onFail(t: BaseResponse<Int>) {
        // A failure reports false with the server message, or an empty string when the message is
        // null.
        presenter.getView()?.onSaveResult(false, t.message ?: "")
    }

    override fun onSuccess(t: BaseResponse<Int>) {
        presenter.getView()?.onSaveResult(true, t.data.toString())
    }
}
