package consult.comments

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.consult.bean.ConsultCommentListBean
import io.reactivex.disposables.CompositeDisposable

/**
 * Clears both flags on either outcome, so the next request starts out as a plain load.
 */
class CommentListCallback constructor(private val presenter: CommentsPresenter?, disposable: CompositeDisposable?) :
    BaseObserver<ConsultCommentListBean>(disposable) {
    private val page = presenter?.page

    override fun onFail(response: BaseResponse<ConsultCommentListBean>) {
        // A failed refresh ends the pull; a failed next page steps the page back and turns the
        // list's end into a retry of that page.
        if (presenter?.loadingMore == true && presenter.page == page) presenter.page--
        presenter?.currentView?.showCommentsError(presenter.refreshing, presenter.loadingMore)
       presenter?.refreshing = false
        presenter?.loadingMore= false
    }

    override fun onSuccess(response: BaseResponse<ConsultCommentListBean>) {
        // The flags are read before they are reset, letting the view tell an append from a
        // replace.
        presenter?.currentView?.showComments(presenter.refreshing, presenter.loadingMore, response.data!!)
        presenter?.refreshing = false
        presenter?.loadingMore= false
    }
}
