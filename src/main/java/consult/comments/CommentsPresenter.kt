/*
 * Issues each comment-screen request: comment pages, the scene score, scoring, submitting and
 * thumbs-up. Each call goes through RxSchedulers and subscribes a callback in the presenter's
 * disposable; the callbacks report back through currentView. Paging state lives in page,
 * refreshing and loadingMore, which CommentListCallback reads and resets.
 */
package consult.comments

import app.consult.api.ConsultApi
import velvavo.nav.VelvaVoApi
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers

class CommentsPresenter: BasePresenter<CommentsView>(), CommentsPresenterContract {

    var refreshing = false
    var loadingMore = false
    /**
     * Internal so CommentListCallback can step it back after a failed next page.
     */
    internal var page = 1
    private var pageSize = 10

    // Lets the request callbacks reach the attached view
    val currentView: CommentsView?
        get() = getView()

    /**
     * Restarts at page 1 and reloads both the scene score and the first page.
     */
    fun refresh(contentId: Int, type: String) {
        page = 1
        requestSceneScore(contentId,type)
        fetchComments(contentId,type)
    }

    /**
     * The page is advanced before the request; a failed load steps it back (CommentListCallback),
     * so the next try asks for the same page.
     */
    fun loadMore(contentId: Int, type: String) {
        page += 1
        loadingMore = true
        fetchComments(contentId,type)
    }

    fun fetchComments(contentId: Int, type: String) {
        // Requests whichever page is current, for example page 3 after two loadMore calls, with 10
        // comments per page.
        ConsultApi.getService().getComment(type = type, id = contentId, pageSize = pageSize, page = page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(CommentListCallback(this, disposable))
    }

    fun requestSceneScore(contentId: Int, type: String){
        val loadingDialog = getView()
        // The loading indicator shown here is hidden in SceneScoreCallback.onComplete.
        loadingDialog?.showLoading()
        VelvaVoApi.getService().getCommentScore(type = type, id = contentId)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(SceneScoreCallback(this,disposable))
    }

    fun scoreComment(score: Int, contentId: Int, type: String){
        // The score and type are handed to ScoreCallback so that a failed score can be reported
        // back to the view.
        VelvaVoApi.getService().doCommentScore(type = type, score = score, id = contentId)
            .compose(RxSchedulers.applySchedulers()).subscribe(ScoreCallback(this,score,type,disposable))
    }

    fun submitComment(id: Int, type: String, content: String){
        VelvaVoApi.getService().doComment(type = type, id = id, content = content)
            .compose(RxSchedulers.applySchedulers()).subscribe(CommentSubmitCallback(this,disposable))
    }

    fun thumbUpComment(commentId: Int,type: String){
        VelvaVoApi.getService().doCommentThumbUp(type = type, id = commentId)
            .compose(RxSchedulers.applySchedulers()).subscribe(SilentCallback(this,disposable))
    }

    fun reloadComments(isSceneLoaded: Boolean, contentId: Int, type: String) {
        // Setting refreshing lets CommentListCallback end the pull; the scene score is requested
        // again only if it has not loaded yet.
        refreshing = true
        page = 1
        if(!isSceneLoaded) requestSceneScore(contentId,type)
        fetchComments(contentId,type)
    }
}
