package app.scene.detail

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import h.b.c.a_2

/**
 * Ignores both outcomes; the request's effect is not shown to the user.
 */
class SilentCallback(
    private val presenter: ScenePresenter,
    disposable: a_2
) : BaseObserver<Any>(disposable) {
    override fun onFail(response: BaseResponse<Any>) {
    }

    override fun onSuccess(response: BaseResponse<Any>) {
    }
}
