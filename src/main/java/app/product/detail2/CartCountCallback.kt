/*
 * Turns the cart response into a total item count and writes it to totalCount; failures are
 * ignored, so the previous count stays.
 */
package app.product.detail2

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.product.bean.b2b.CartDataBean
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

/**
 *
 * 商品数量获取回调
 */
internal class CartCountCallback(
    private val viewModel: ProductDetailViewModel,
    disposable: CompositeDisposable
) : BaseObserver<List<CartDataBean>>(disposable) {

    override fun onSuccess(response: BaseResponse<List<CartDataBean>>) {
        if (response.isSuccess) {
            // 获取数量成功
            val sum = response.data?.fold(0) { acc, it ->
                acc + it.items.size
            }

            viewModel.totalCount.value = sum ?: 0
        }
    }

    override fun onFail(response: BaseResponse<List<CartDataBean>>) {
        // nothing to do
    }
}
