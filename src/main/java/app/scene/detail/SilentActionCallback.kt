package app.scene.detail

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

/**
 * Ignores both outcomes, so the like response is never used here.
 */
class SilentActionCallback(
    private val presenter: ScenePresenter,
    disposable: CompositeDisposable
) : BaseObserver<Any>(disposable) {
    override fun onFail(response: BaseResponse<Any>) {
    }

    override fun onSuccess(response: BaseResponse<Any>) {
    }
}
