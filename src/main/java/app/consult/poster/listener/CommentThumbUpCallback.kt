package app.consult.poster.listener

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * 评论点赞回调
 */

class CommentThumbUpCallback(private val presenter: PosterDetailPresenterImpl, disposable: CompositeDisposable)
    : BaseObserver<Any>(disposable) {

    /**
     * Both handlers are empty, so the comment like response never reaches the view.
     */
    override fun onSuccess(response: BaseResponse<Any>) {

    }

    override fun onFail(response: BaseResponse<Any>) {

    }
}
