package app.consult.poster.listener

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * 评论
 */

class CommentCallback(val presenter: PosterDetailPresenterImpl, val position: Int, disposable: CompositeDisposable)
    : BaseObserver<Any>(disposable) {

    /**
     * Success and failure report the same way; code tells them apart. position is passed back
     * unchanged.
     */
    override fun onSuccess(baseResponse: BaseResponse<Any>) {

        presenter.view?.onCommentSubmitted(position, baseResponse.code, baseResponse.message)
    }

    override fun onFail(baseResponse: BaseResponse<Any>) {

        presenter.view?.onCommentSubmitted(position, baseResponse.code, baseResponse.message)
    }
}
