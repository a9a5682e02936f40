/*
 * Turns an upload reply into a URL for the caller's callback. On success it passes the string form
 * of data. On failure it toasts the message and passes an empty string.
 */
package app.b2b.apply.upload.request

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.orhanobut.logger.Logger

class UploadImageCallback(private val viewModel: ApplySubmitViewModel, private val urlCallback: (String?) -> Unit, disposable: io.reactivex.disposables.CompositeDisposable?) : BaseObserver<Any>(disposable) {
    override fun onSuccess(response: BaseResponse<Any>) {
        urlCallback(response.data.toString())
        Logger.t("ogami").d(response)
    }

    override fun onFail(response: BaseResponse<Any>) {
        Logger.t("ogami").d(response)
        ToastUtils.showToast(response.msg)
        // The empty string fails the callers' isNullOrBlank check, so it is handled like no
        // upload.
        urlCallback("")
    }
}
