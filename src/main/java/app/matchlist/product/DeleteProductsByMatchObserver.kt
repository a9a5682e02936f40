/*
 * Passes the result of deleting products by distribution order to the view through onActionResult,
 * with false in the isCurrent slot so the view can tell it apart from the current-list delete.
 */
package app.matchlist.product

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * 根据配货单Id删除商品
 */
class DeleteProductsByMatchObserver(val presenter: MatchProductPresenter, disposable: CompositeDisposable):BaseObserver<Boolean>(disposable) {

    override fun onSuccess(data: BaseResponse<Boolean>) {
        // The non-null assertion on message throws if the response carries none.
        presenter?.view?.onActionResult(data.isSuccess,false,data.message!!)
    }

    override fun onFail(errorResponse: BaseResponse<Boolean>) {
        presenter?.view?.onActionResult(false,false,errorResponse.message!!)
    }
}
