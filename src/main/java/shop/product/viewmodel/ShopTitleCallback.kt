/*
 * Stores the shop info response and its title in the view model; failures are only logged, so
 * earlier values stay.
 */
package shop.product.viewmodel

import app.net.rx.BaseObserver
import app.log.Logger
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.ShopInfoBean
import io.reactivex.disposables.CompositeDisposable

class ShopTitleCallback(
    private val viewModel: ShopViewModel,
    disposable: CompositeDisposable
) : BaseObserver<ShopInfoBean>(disposable) {
    override fun onFail(response: BaseResponse<ShopInfoBean>) {
        Logger.withTag("kestrel").log(response)
    }

    override fun onSuccess(response: BaseResponse<ShopInfoBean>) {
        if (response.isSuccess) {
            // Null data sets both title and shopInfo to null; title is assigned first.
            viewModel.title.value = response.data?.title
            viewModel.shopInfo.value = response.data
        }
    }
}
