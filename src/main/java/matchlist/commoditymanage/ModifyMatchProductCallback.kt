/*
 * Reports the outcome of the user-product update to the presenter's view, when one is attached.
 */
package matchlist.commoditymanage

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class ModifyMatchProductCallback(
    private val presenter: ModifyMatchProductPresenterImpl,
    disposable: CompositeDisposable
) : BaseObserver<Boolean>(disposable) {

    override fun onFail(t: BaseResponse<Boolean>) {
        // A failure sends false, with a null message turned into an empty string.
        presenter.getView()?.onModifyResult(false, t.message?:"")
    }

    override fun onSuccess(t: BaseResponse<Boolean>) {
        presenter.getView()?.onModifyResult(t.isSuccess, t.message?:"")
    }

}
