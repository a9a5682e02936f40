package mall.orderdetail.product.support

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * 再次购买校验回调
 */
class BuyAgainCheckCallback(
    private val presenter: ProductOrderDetailPresenter,
    disposable: CompositeDisposable
) : BaseObserver<Boolean>(disposable) {

    /**
     * Completion hides loading regardless of outcome, matching the other order callbacks.
     */
    override fun onComplete() {
        super.onComplete()
        presenter.detailView()?.hideLoading()
    }

    override fun onFail(response: BaseResponse<Boolean>) {
        ToastUtils.show(response.message)
    }

    /**
     * The boolean payload is passed on as the refund state; a missing one counts as false.
     */
    override fun onSuccess(response: BaseResponse<Boolean>) {
        presenter.detailView()?.showRefundState(response.data == true)
    }

}
