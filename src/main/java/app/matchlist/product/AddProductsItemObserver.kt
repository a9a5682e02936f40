/*
 * Reports the result of adding one history item's products: both outcomes first hide the loading
 * indicator through the presenter's view, then show a toast with the item's name on success or the
 * response message on failure.
 */
package app.matchlist.product

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.matchlist.bean.HistoryListItemBean
import io.reactivex.disposables.CompositeDisposable

class AddProductsItemObserver(val presenter: MatchProductPresenter, val item: HistoryListItemBean, disposable: CompositeDisposable) : BaseObserver<Boolean>(disposable) {

    override fun onSuccess(data: BaseResponse<Boolean>) {
        presenter?.view?.hideLoading()
        ToastUtils.show("${item?.name}")
    }

    override fun onFail(errorResponse: BaseResponse<Boolean>) {
        presenter?.view?.hideLoading()
        ToastUtils.showError(errorResponse.message)
    }
}
