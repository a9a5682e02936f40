/*
 * Reports the outcome of posting a scene comment only as a success or failure toast. Neither
 * handler touches the view or reads the response.
 */
package app.scene.detail

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import io.reactivex.disposables.CompositeDisposable

class CommentCallback(
    private val presenter: ScenePresenter,
    disposable: CompositeDisposable
) : BaseObserver<Any>(disposable) {

    override fun onFail(response: BaseResponse<Any>) {
        ToastUtils.showToast("评论失败")
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        ToastUtils.showToast("评论成功")
    }
}
