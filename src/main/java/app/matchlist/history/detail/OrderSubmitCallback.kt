/*
 * Handles the batch cart upload response and logs both outcomes. A response flagged as successful
 * tells the view the submit succeeded, and a failure shows its message as a toast.
 */
package app.matchlist.history.detail

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.showToast
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable
import com.orhanobut.logger.Logger

class OrderSubmitCallback(
    private val presenter: HistoryMatchListDetailPresenter,
    disposable: CompositeDisposable
) : BaseObserver<Any>(disposable) {

    override fun onSuccess(bean: BaseResponse<Any>) {
        Logger.t("devlog").d(bean)
        if (bean.isSuccess) presenter.view?.onSubmitSuccess()
    }

    override fun onFail(bean: BaseResponse<Any>) {
        Logger.t("devlog").d(bean)
        bean.message.showToast()
    }
}
