/*
 * Delivers the scene detail response to the presenter's current view. Success shows the detail,
 * failure shows the server message, and onComplete hides the loading indicator that
 * loadSceneDetail showed. Each view call is skipped when no view is attached.
 */
package app.scene.detail

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.SceneLibraryDetail
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class SceneDetailCallback(
    private val presenter: ScenePresenter,
    disposable: CompositeDisposable
) : BaseObserver<SceneLibraryDetail>(disposable) {

    override fun onComplete() {
        super.onComplete()
        presenter.getView()?.hideLoading()
    }

    override fun onFail(response: BaseResponse<SceneLibraryDetail>) {
        presenter.getView()?.showMessage(response.message)
    }

    override fun onSuccess(response: BaseResponse<SceneLibraryDetail>) {
        presenter.getView()?.showSceneDetail(response.data!!)
    }
}
