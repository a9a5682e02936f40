/*
 * Forwards the registration reply to ApplySubmitViewModel.response on both success and failure, so
 * observers must inspect the response to tell the outcomes apart.
 */
package app.b2b.apply.upload.request

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver

class SubmitResultCallback(private val viewModel: ApplySubmitViewModel, disposable: io.reactivex.disposables.CompositeDisposable?) : BaseObserver<Any>(disposable) {
    override fun onSuccess(response: BaseResponse<Any>) {
        viewModel.response.setValue(response)
    }

    override fun onFail(response: BaseResponse<Any>) {
        viewModel.response.setValue(response)
    }
}
