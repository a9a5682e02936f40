/*
 * Splits the shop home product response into the view model's two product lists, and sets both
 * lists to null when the request fails.
 */
package shop.product.viewmodel

import app.net.rx.BaseObserver
import app.log.Logger
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.FirstShopBean
import io.reactivex.disposables.CompositeDisposable

class FirstShopCallback(
    private val viewModel: ShopViewModel,
    disposable: CompositeDisposable
) : BaseObserver<FirstShopBean>(disposable) {
    override fun onFail(response: BaseResponse<FirstShopBean>) {
        Logger.withTag("kestrel").log(response)
        viewModel.hikProducts.value = null
        viewModel.otherProducts.value = null
    }

    override fun onSuccess(response: BaseResponse<FirstShopBean>) {
        if (response.isSuccess) {
            // Only a successful response with non-null data updates the lists; otherwise both keep
            // their previous values.
            response.data?.let {
                // Each list comes from its own field, so a null hikPl or othPl clears only that
                // list.
                viewModel.hikProducts.value = it.hikPl
                viewModel.otherProducts.value = it.othPl
            }
        }
    }
}
