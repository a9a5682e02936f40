package app.scene.detail

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import h.b.c.a_2

/**
 * Ignores both outcomes, so the purchasable-products response is never used here.
 */
class SilentActionCallback(
    private val presenter: ScenePresenter,
    disposable: a_2
) : BaseObserver<Any>(disposable) {
    override fun onFail(response: BaseResponse<Any>) {
    }

    override fun onSuccess(response: BaseResponse<Any>) {
    }
}
