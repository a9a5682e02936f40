/*
 * Reports the result of a comment submission to the view as the response code plus videoType.
 * Success and failure take the same path, so the code alone tells the view whether the comment was
 * accepted.
 */
package app.consult.video.task

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

class CommentResultCallback internal constructor(private val presenter: VideoDetailPresenter, val videoType: String, disposable: CompositeDisposable?) : BaseObserver<Any>(disposable) {
    override fun onSuccess(t: BaseResponse<Any>) {
        VideoDetailPresenter.getView(presenter)?.onCommentResult(t.code, videoType)
    }

    override fun onFail(t: BaseResponse<Any>) {
        VideoDetailPresenter.getView(presenter)?.onCommentResult(t.code, videoType)
    }
}
