/*
 * Passes the result of deleting the current list's products to the view through onActionResult,
 * with true in the isCurrent slot, unlike the by-order delete observer.
 */
package app.matchlist.product

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * 删除当前
 */
class DeleteProductsObserver(val presenter: MatchProductPresenter, disposable: CompositeDisposable) : BaseObserver<Boolean>(disposable) {

    override fun onSuccess(data: BaseResponse<Boolean>) {
        // The server's isSuccess flag is forwarded, so a delivered response can still count as a
        // failure.
        presenter?.view?.onActionResult(data.isSuccess, true, data.message!!)
    }

    override fun onFail(errorResponse: BaseResponse<Boolean>) {
        presenter?.view?.onActionResult(false, true, errorResponse.message!!)
    }
}
