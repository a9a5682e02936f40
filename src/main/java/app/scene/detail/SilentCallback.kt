/*
 * Subscribes to a request but discards its result: both handlers are empty, so comment likes give
 * the view no feedback.
 */
package app.scene.detail

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class SilentCallback(
    private val presenter: ScenePresenter,
    disposable: CompositeDisposable
) : BaseObserver<Any>(disposable) {
    override fun onFail(response: BaseResponse<Any>) {
    }

    override fun onSuccess(response: BaseResponse<Any>) {
    }
}
