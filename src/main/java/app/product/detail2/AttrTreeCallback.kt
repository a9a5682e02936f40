/*
 * Stores the fetched attribute tree on the current product detail and re-posts that detail so
 * observers update; on failure the unchanged detail is re-posted anyway.
 */
package app.product.detail2

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

internal class AttrTreeCallback(
    private val viewModel: ProductDetailViewModel,
    disposable: CompositeDisposable
) : BaseObserver<Any>(disposable) {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(response: BaseResponse<Any>) {
        // The right side is evaluated only when a detail exists, and then null data makes the !!
        // throw.
        viewModel.productDetail.value?.attrTree = response.data!! as List<Nothing>
        viewModel.productDetail.postValue(viewModel.productDetail.value)
    }

    override fun onFail(response: BaseResponse<Any>) {
        viewModel.productDetail.postValue(viewModel.productDetail.value)
    }
}
