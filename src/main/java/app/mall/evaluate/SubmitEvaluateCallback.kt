/*
 * Turns the publish-evaluation response into a success or failure report on the presenter's view,
 * when one is attached.
 */
package app.mall.evaluate

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class SubmitEvaluateCallback(private val presenter: EvaluatePresenter, disposable: CompositeDisposable) : BaseObserver<Boolean>(disposable) {
    override fun onFail(response: BaseResponse<Boolean>) {
        presenter.view?.showSubmitResult(false, response.message)
    }

    override fun onSuccess(response: BaseResponse<Boolean>) {
        // Only data equal to true is success; false or null data reports failure with a fixed
        // error text.
        if (response.data == true) {
            presenter.view?.showSubmitResult(true, response.message)
        } else {
            presenter.view?.showSubmitResult(false, "系统异常，请稍后重试")
        }
    }
}
