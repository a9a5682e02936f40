/*
 * Handles the add-item response: every response is logged, and only a successful one shows a toast
 * and refreshes the cart count through loadCartCount.
 */
package app.product.detail2

import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import app.log.Logger
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

/**
 * 添加商品回调
 */
internal class AddItemCallback(
    private val viewModel: ProductDetailViewModel,
    disposable: CompositeDisposable
) : BaseObserver<Any>(disposable) {

    override fun onSuccess(response: BaseResponse<Any>) {
        Logger.tag("devlog").log(response)
        if (response.isSuccess) {
            // 商品添加成功

            ToastUtils.show("添加成功")

            viewModel.loadCartCount()
        }
    }

    /**
     * Failures only show the server message; the cart count is left as it was.
     */
    override fun onFail(response: BaseResponse<Any>) {
        ToastUtils.show(response.message)
    }
}
