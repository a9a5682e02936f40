/*
 * Sends comment-list, add-comment and thumb-up requests through the API service. Each request runs
 * on the schedulers from RxSchedulers and has an observer tied to the presenter's disposable.
 * Paging state lives in page: loadComments advances it before each request and refreshComments
 * resets it. FetchCommentsCallback can therefore recognise the first page by page == 1.
 */
package app.scene.comment

import com.hikvision.quavinix.bean.params.FetchCommentListParams
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import app.util.GsonUtil
import velvavo.nav.VelvaVoApi

class CommentPresenterImpl : BasePresenter<CommentListView>(), CommentPresenter {

    /**
     * Number of the last page requested, counting from 1; 0 means no page has been requested yet.
     */
    var page: Int = 0

    fun getAttachedView(): CommentListView? = getView()

    fun loadComments(commentId: Int, type: String) {
        // The counter is incremented before the request, so the first load after a reset asks for
        // page 1. For example, after a refresh page goes 0 to 1, and the next load-more asks for
        // 2.
        page += 1
        val params = FetchCommentListParams(id = commentId, pageNo = page)
        VelvaVoApi.getService().getCommentList(GsonUtil.toRequestBody(params))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(FetchCommentsCallback(this, disposable))
    }

    fun refreshComments(commentId: Int, type: String) {
        // The counter must be reset before loadComments runs, so the reload starts at page 1 and
        // the callback flags it as the first page.
        page = 0
        prepareLoad(commentId, type)
        loadComments(commentId, type)
    }

    fun prepareLoad(commentId: Int, type: String) {
    }

    fun addComment(commentId: Int, type: String, content: String) {
        VelvaVoApi.getService().doComment(type = type, id = commentId, content = content)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(AddCommentCallback(this, disposable))
    }

    fun updateCommentStatus(commentId: Int, type: String) {
        VelvaVoApi.getService().doCommentThumbUp(type = type, id = commentId)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(AddCommentSilentCallback(this, disposable))
    }

}
