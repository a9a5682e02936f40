/*
 * Handles the pay-parameter response: completion hides loading, failure toasts the server message,
 * and a non-null string result is passed to openPayPage.
 */
package mall.orderdetail.product.support

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * 获取支付参数回调
 */
class PayInfoCallback(
    private val presenter: ProductOrderDetailPresenter,
    disposable: CompositeDisposable
) : BaseObserver<String>(disposable) {

    override fun onComplete() {
        super.onComplete()
        presenter.detailView()?.hideLoading()
    }

    override fun onFail(response: BaseResponse<String>) {
        ToastUtils.show(response.message)
    }

    override fun onSuccess(response: BaseResponse<String>) {
        val resultData = response.data
        // Null data on success opens nothing, and the user gets no message.
        if (null != resultData) presenter.detailView()?.openPayPage(resultData)
    }

}
