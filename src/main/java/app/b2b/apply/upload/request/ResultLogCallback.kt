/*
 * Logs the enterprise detail response under the ogami tag on both success and failure, and changes
 * no view-model state.
 */
package app.b2b.apply.upload.request

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import com.orhanobut.logger.Logger

class ResultLogCallback(private val viewModel: EnterpriseViewModel, disposable: io.reactivex.disposables.CompositeDisposable?) : BaseObserver<Any>(disposable) {
    override fun onSuccess(response: BaseResponse<Any>) {
        Logger.t("ogami").d(response)
    }

    override fun onFail(response: BaseResponse<Any>) {
        Logger.t("ogami").d(response)
    }
}
