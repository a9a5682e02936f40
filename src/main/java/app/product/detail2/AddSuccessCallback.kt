/*
 * Handles the reply to an add request. A failure shows the server message; a reply flagged as
 * successful shows a fixed toast and loads the view model's next page.
 */
package app.product.detail2

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils

class AddSuccessCallback(val viewModel: ProductViewModel, disposable: io.reactivex.disposables.CompositeDisposable) :
    BaseObserver<Any>(disposable) {
    override fun onFail(response: BaseResponse<Any>) {
        ToastUtils.showToast(response.message)
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        // A reply can reach onSuccess without the success flag, and then nothing is shown or
        // reloaded.
        if (response.isSuccess) {
            ToastUtils.showToast("添加成功")
            viewModel.loadNextPage()
        }
    }
}
