/*
 * Reports the end of a study video comment submission to the presenter's current view, passing the
 * server code and the video type this callback was built with.
 */
package consult.video.detail

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import favorites.video.view.VideoType
import io.reactivex.disposables.CompositeDisposable

/**
 * 学习视频 评论回调
 */
class StudyCommentCallback(private val presenter: VideoDetailPresenter, private val videoType: VideoType, disposable: CompositeDisposable) :
    BaseObserver<Any>(disposable) {

    /**
     * Failure and success make the same call, so the view sees only the code, not which branch
     * ran.
     */
    override fun onFail(response: BaseResponse<Any>) {
        VideoDetailPresenter.viewOf(presenter)?.onCommentResult(response.code, videoType)
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        VideoDetailPresenter.viewOf(presenter)?.onCommentResult(response.code, videoType)
    }

}
