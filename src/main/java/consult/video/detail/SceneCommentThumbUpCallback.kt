package consult.video.detail

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

/**
 * 场景视频 评论点赞回调
 */
class SceneCommentThumbUpCallback(private val presenter: VideoDetailPresenter, disposable: CompositeDisposable) : BaseObserver<Any>(disposable) {

    /**
     * The result of the comment like is ignored, and the view is never told how the request ended.
     */
    override fun onFail(response: BaseResponse<Any>) {
    }

    override fun onSuccess(response: BaseResponse<Any>) {
    }

}
