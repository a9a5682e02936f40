/*
 * Posts the total count of a paged reply into the view model's selectedIndex and ignores failures.
 */
package app.product.detail2

import com.dalsabex.base.bean.PagingBaseBean
import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver

class PkCountCallback(
    private val viewModel: ProductViewModel,
    disposable: io.reactivex.disposables.CompositeDisposable
) : BaseObserver<PagingBaseBean<Any>>(disposable) {
    override fun onFail(response: BaseResponse<PagingBaseBean<Any>>) {

    }

    override fun onSuccess(response: BaseResponse<PagingBaseBean<Any>>) {
        // postValue may be called from any thread; a missing data posts null.
        viewModel.selectedIndex.postValue(response.data?.totalCount)
    }
}
