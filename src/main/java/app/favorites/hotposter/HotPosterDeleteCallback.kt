/*
 * Observer for a delete started by HotPosterPresenterImpl.deleteItem. A failure shows the server
 * message as a toast, success hands the stored position string to the view unchanged, and
 * completion hides the loading indicator that deleteItem showed.
 */
package app.favorites.hotposter

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * 删除条目的网络请求回调
 */
class HotPosterDeleteCallback(private val presenter: HotPosterPresenterImpl,
                              private val position: String, t: CompositeDisposable): BaseObserver<Any>(t) {
    override fun onFail(response: BaseResponse<Any>) {
        ToastUtils.showToast(response.message)
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        presenter.view?.onDeleteSuccess(position)
    }

    override fun onComplete() {
        super.onComplete()
        presenter.view?.hideLoading()
    }
}
