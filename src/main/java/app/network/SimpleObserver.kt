package app.network

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * A BaseObserver that shows the server's message on failure; subclasses handle success only.
 */
abstract class SimpleObserver<T> @JvmOverloads constructor(
    disposable: CompositeDisposable? = null
) : BaseObserver<T>(disposable) {

    override fun onFail(response: BaseResponse<T>) {
        ToastUtils.show(response.msg)
    }
}
