/*
 * Loads a product list and passes it to the view through onProductsLoaded, echoing isRefresh; the
 * loading indicator is hidden on completion unless keepLoading asks to keep it showing for a
 * following request.
 */
package app.matchlist.product

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.matchlist.bean.MatchProductBean
import io.reactivex.disposables.CompositeDisposable

class RefreshListObserver(val presenter: MatchProductPresenter,
                          val isRefresh: Boolean,
                          val keepLoading : Boolean,
                          disposable: CompositeDisposable) :BaseObserver<ArrayList<MatchProductBean>>(disposable) {
    override fun onComplete() {
        super.onComplete()
        // With keepLoading true, hiding is left to whatever request follows.
        if(!keepLoading){
            presenter?.view?.hideLoading()
        }
    }
    override fun onSuccess(data: BaseResponse<ArrayList<MatchProductBean>>) {
        presenter?.view?.onProductsLoaded(data.isSuccess,isRefresh,data.message,data.data)
    }

    override fun onFail(errorResponse: BaseResponse<ArrayList<MatchProductBean>>) {
        // Any data in the error body is dropped; the view gets null products.
        presenter?.view?.onProductsLoaded(false,isRefresh,errorResponse.message,null)
    }
}
