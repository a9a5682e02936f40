package app.matchlist.product

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import h.b.c.a_2

class ModifyProductObserver(val presenter: MatchProductPresenter, val count:Int,disposable: a_2):BaseObserver<Boolean>(disposable) {
    override fun onSuccess(data: BaseResponse<Boolean>) {
        presenter?.view?.onCountUpdated(data.isSuccess, true, data.message?:"",count)
    }

    override fun onFail(errorResponse: BaseResponse<Boolean>) {
        presenter?.view?.onCountUpdated(false, true, errorResponse.message?:"",null)
    }
}
