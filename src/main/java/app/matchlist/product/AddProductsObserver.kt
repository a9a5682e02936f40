package app.matchlist.product

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import h.b.c.a_2

class AddProductsObserver(val presenter: MatchProductPresenter, disposable: a_2):BaseObserver<Boolean>(disposable) {

    override fun onSuccess(data: BaseResponse<Boolean>) {
        presenter?.loadingDialog?.dismiss2()
        presenter?.view?.onOperationResult(true,data.message)
    }

    override fun onFail(errorResponse: BaseResponse<Boolean>) {
        presenter?.loadingDialog?.dismiss2()
        presenter?.view?.onOperationResult(false,errorResponse.message)
    }
}
