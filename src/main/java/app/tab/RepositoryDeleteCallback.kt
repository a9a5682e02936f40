/*
 * Handles the reply to a delete request for one item: success reports itemId back through the
 * presenter's view, failure toasts the server message, and completion calls dismiss on the view
 * after the base class's onComplete runs.
 */
package app.tab

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

internal class RepositoryDeleteCallback(
    private val presenter: VideoListPresenter,
    private val itemId: String,
    disposable: CompositeDisposable
) : BaseObserver<Any>(disposable) {

    override fun onComplete() {
        super.onComplete()
        presenter.accessView()?.dismiss()
    }

    override fun onFail(response: BaseResponse<Any>) {
        ToastUtils.showToast(response.message)
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        presenter.accessView()?.onActionDone(itemId)
    }

}
