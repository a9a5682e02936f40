package app.matchlist.product

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import h.b.c.a_2

/**
 * 根据配货单Id删除商品
 */
class DeleteProductsByMatchObserver(val presenter: MatchProductPresenter, disposable: a_2):BaseObserver<Boolean>(disposable) {

    override fun onSuccess(data: BaseResponse<Boolean>) {
        presenter?.view?.onActionResult(data.isSuccess,false,data.message!!)
    }

    override fun onFail(errorResponse: BaseResponse<Boolean>) {
        presenter?.view?.onActionResult(false,false,errorResponse.message!!)
    }
}
