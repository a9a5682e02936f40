/*
 * Passes the result of an add-products request to the presenter's view: the loading indicator is
 * hidden first, then onOperationResult gets true or false plus the response message.
 */
package app.matchlist.product

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

class AddProductsObserver(val presenter: MatchProductPresenter, disposable: CompositeDisposable):BaseObserver<Boolean>(disposable) {

    override fun onSuccess(data: BaseResponse<Boolean>) {
        presenter?.view?.hideLoading()
        presenter?.view?.onOperationResult(true,data.message)
    }

    override fun onFail(errorResponse: BaseResponse<Boolean>) {
        presenter?.view?.hideLoading()
        presenter?.view?.onOperationResult(false,errorResponse.message)
    }
}
