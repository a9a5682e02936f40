/*
 * Observes the enterprise-name check. On success it writes the Boolean data to
 * EnterpriseViewModel.result. On failure it only toasts the server message and leaves result
 * unchanged.
 */
package app.b2b.apply.upload.request

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils

class EnterpriseNameCallback(private val viewModel: EnterpriseViewModel, disposable: io.reactivex.disposables.CompositeDisposable?) : BaseObserver<Boolean>(disposable) {

    override fun onSuccess(response: BaseResponse<Boolean>) {
        viewModel.result.setValue(response.data)
    }

    override fun onFail(response: BaseResponse<Boolean>) {
        ToastUtils.showToast(response.msg)
    }
}
