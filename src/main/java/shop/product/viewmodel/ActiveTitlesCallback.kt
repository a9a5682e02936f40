/*
 * Handles the active-list response by publishing its titles to the view model, or by setting them
 * to null when the request fails.
 */
package shop.product.viewmodel

import app.net.rx.BaseObserver
import app.log.Logger
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.Acitive
import io.reactivex.disposables.CompositeDisposable

class ActiveTitlesCallback(
    private val viewModel: ShopViewModel,
    disposable: CompositeDisposable
) : BaseObserver<List<Acitive>>(disposable) {
    override fun onFail(response: BaseResponse<List<Acitive>>) {
        Logger.withTag("kestrel").log(response)
        viewModel.activeTitles.value = null
    }

    override fun onSuccess(response: BaseResponse<List<Acitive>>) {
        // A response that reaches onSuccess but is not isSuccess leaves activeTitles as it was.
        if (response.isSuccess) {
            // The mapped titles are cast to ArrayList to match activeTitles' type, and null data
            // stores null.
            viewModel.activeTitles.value = response.data?.map {
                it.title
            } as ArrayList<String>?
        }
    }
}
