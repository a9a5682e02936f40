/*
 * Handles the result of a collect or uncollect request for one scene. It shows a toast worded by
 * action, where 1 means cancel. On failure it also passes the scene id and action to the view's
 * updateCollectState.
 */
package app.scene.detail

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import io.reactivex.disposables.CompositeDisposable

class CollectCallback(
    private val presenter: ScenePresenter,
    private val action: Int,
    private val sceneId: Int,
    disposable: CompositeDisposable
) : BaseObserver<Any>(disposable){

    override fun onFail(response: BaseResponse<Any>) {
        // On failure the view is told to restore the collect state for this scene and action.
        presenter.getView()?.updateCollectState(sceneId, action)
        if (action == 1) {
            ToastUtils.showToast("取消收藏失败")
        } else {
            ToastUtils.showToast("收藏失败")
        }
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        if (action == 1) {
            ToastUtils.showToast("取消收藏成功")
        } else {
            ToastUtils.showToast("收藏成功")
        }
    }
}
