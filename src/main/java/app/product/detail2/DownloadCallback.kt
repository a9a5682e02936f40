package app.product.detail2

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.product.bean.b2b.ProductDetailB2B
import io.reactivex.disposables.CompositeDisposable

/**
 * The B2B product detail's answer (written from its callers in ProductDetailViewModel): the SKUs
 * and the detail go to the page; a failure shows the page's empty state with the server's message.
 */
internal class DownloadCallback(
    private val viewModel: ProductDetailViewModel,
    disposable: CompositeDisposable
) : BaseObserver<ProductDetailB2B>(disposable) {

    override fun onSuccess(response: BaseResponse<ProductDetailB2B>) {
        val detail = response.data ?: return
        viewModel.skuList.value = detail.skus
        viewModel.productDetail.value = detail
    }

    override fun onFail(response: BaseResponse<ProductDetailB2B>) {
        viewModel.errorLiveData.value = Pair(response.code, response.message ?: "")
    }
}
