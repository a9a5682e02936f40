/*
 * Posts the number of rows in a successful match response to cartCount, using 0 when data or rows
 * is null; failures are only logged.
 */
package app.product.detail2

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.product.bean.MatchBean
import app.log.Logger
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

internal class MatchCountCallback(
    private val viewModel: ProductDetailViewModel,
    disposable: CompositeDisposable
) : BaseObserver<MatchBean>(disposable) {

    override fun onSuccess(response: BaseResponse<MatchBean>) {
        if (response.isSuccess) {
            // postValue lets this run off the main thread.
            viewModel.cartCount.postValue(response.data?.rows?.size ?: 0)
        }
    }

    override fun onFail(response: BaseResponse<MatchBean>) {
        Logger.tag("devlog").log(response)
    }
}
