/*
 * Handles the reply to the delete request sent by FavoriteVideoPresenter.deleteVideo. A failed
 * reply shows its message in a toast, while a successful one hands the deleted positions string
 * back to the attached view.
 */
package favorites.video.view

import app.net.rx.BaseObserver
import app.fragment.loading.LoadingDialog
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

class DeleteVideoObserver(private val presenter: FavoriteVideoPresenter,
                          private val positions: String, disposable: CompositeDisposable?):
    BaseObserver<Any>(disposable) {

    override fun onFail(response: BaseResponse<Any>) {
        ToastUtils.show(response.message)
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        presenter.currentView?.showDeleteSuccess(positions)
    }

    /**
     * Closes the loading dialog that deleteVideo opened, but only when the attached view is a
     * LoadingDialog.
     */
    override fun onComplete() {
        super.onComplete()
        (presenter.currentView as? LoadingDialog)?.dismiss()
    }
}
