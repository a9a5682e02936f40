/*
 * Reports the outcome of the product-body update to the presenter's view, when one is attached.
 */
package matchlist.commoditymanage

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class ModifyMatchProductBodyCallback(
    private val presenter: ModifyMatchProductPresenterImpl,
    disposable: CompositeDisposable
) : BaseObserver<Boolean>(disposable) {

    override fun onFail(t: BaseResponse<Boolean>) {
        presenter.getView()?.onModifyResult(false, t.message?:"")
    }

    override fun onSuccess(t: BaseResponse<Boolean>) {
        // Success is read from the response's isSuccess flag rather than assumed to be true.
        presenter.getView()?.onModifyResult(t.isSuccess, t.message?:"")
    }

}
