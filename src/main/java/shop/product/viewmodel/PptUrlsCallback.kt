/*
 * Turns the slide list response into picture URLs for the view model, and reports failures as a
 * code and message pair instead of clearing the URLs.
 */
package shop.product.viewmodel

import app.net.rx.BaseObserver
import app.log.Logger
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.ShopPPT
import io.reactivex.disposables.CompositeDisposable

class PptUrlsCallback(
    private val viewModel: ShopViewModel,
    disposable: CompositeDisposable
) : BaseObserver<List<ShopPPT>>(disposable) {
    override fun onFail(response: BaseResponse<List<ShopPPT>>) {
        Logger.withTag("kestrel").log(response)
        // This handler uses postValue, unlike the direct value assignments elsewhere, and a null
        // message becomes an empty string.
        viewModel.errorLiveData.postValue(response.code to response.message.orEmpty())
    }

    override fun onSuccess(response: BaseResponse<List<ShopPPT>>) {
        // An unsuccessful response leaves pictureUrls unchanged.
        if (response.isSuccess) {
            // A null list clears pictureUrls.
            viewModel.pictureUrls.value = response.data?.map {
                it.picUrl
            }
        }
    }
}
