/*
 * Handles the scene score request. It shows the score on success, shows the server message as a
 * toast on failure and hides the loading indicator on completion.
 */
package consult.comments

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.SceneScoreData
import io.reactivex.disposables.CompositeDisposable

class SceneScoreCallback(private val presenter: CommentsPresenter, disposable: CompositeDisposable) : BaseObserver<SceneScoreData>(disposable){
    override fun onFail(response: BaseResponse<SceneScoreData>) {
        ToastUtils.show(response.message)
    }

    override fun onComplete() {
        // The indicator shown by requestSceneScore is hidden here, after the base completion
        // handling runs.
        super.onComplete()
        val loadingDialog = presenter.currentView
        loadingDialog?.hideLoading()
    }

    override fun onSuccess(response: BaseResponse<SceneScoreData>) {
        presenter.currentView?.showSceneScore(response.data!!)
    }
}
