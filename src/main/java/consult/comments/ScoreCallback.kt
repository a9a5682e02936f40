/*
 * Reports the result of scoring content by toast. On failure it also passes the stored score and
 * content string to the view's showScoreError.
 */
package consult.comments

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

class ScoreCallback(private val presenter: CommentsPresenter,val score: Int,val content:String, disposable: CompositeDisposable) : BaseObserver<Any>(disposable){
    override fun onFail(response: BaseResponse<Any>) {
        ToastUtils.show("打分失败")
        presenter.currentView?.showScoreError(score,content)
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        ToastUtils.show("打分成功")
    }
}
