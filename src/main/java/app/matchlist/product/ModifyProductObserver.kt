/*
 * Reports a quantity change on the current list to the view through onCountUpdated, with true in
 * the isCurrent slot and a missing message replaced by an empty string.
 */
package app.matchlist.product

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

class ModifyProductObserver(val presenter: MatchProductPresenter, val count:Int,disposable: CompositeDisposable):BaseObserver<Boolean>(disposable) {
    override fun onSuccess(data: BaseResponse<Boolean>) {
        // The requested count is echoed only on success; the failure path passes null so the view
        // keeps its old value.
        presenter?.view?.onCountUpdated(data.isSuccess, true, data.message?:"",count)
    }

    override fun onFail(errorResponse: BaseResponse<Boolean>) {
        presenter?.view?.onCountUpdated(false, true, errorResponse.message?:"",null)
    }
}
