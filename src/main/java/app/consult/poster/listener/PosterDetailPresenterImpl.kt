package app.consult.poster.listener

import app.consult.api.ConsultApi
import app.net.rx.RxSchedulers
import app.mvp.BasePresenter
import com.hikvision.quavinix.bean.ProjectConsultEnum
import velvavo.nav.VelvaVoApi

/**
 * 海报详情
 */

class PosterDetailPresenterImpl : BasePresenter<PosterDetailView>(), PosterDetailPresenter {

    // 加载详情
    fun loadDetail(projectItemId: Int) {

        // Detail comes from ConsultApi; the other calls in this class use VelvaVoApi.
        ConsultApi.getService().getConsultPosterDetail(id = projectItemId)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(DetailCallback(this, disposable))
    }

    fun thumbUp(projectItemId: Int) {

        // The response is discarded through NoopCallback.
        VelvaVoApi.getService().doThumbUp(type = ProjectConsultEnum.IMAGE.type, id = projectItemId)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(NoopCallback(this, disposable))
    }

    fun toggleCollect(projectItemId: Int, cancel: Int) {

        // cancel travels with the request and comes back unchanged through CollectCallback.
        VelvaVoApi.getService().doCollect(type = ProjectConsultEnum.IMAGE.type,
            contentId = projectItemId, cancel = cancel)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(CollectCallback(this, cancel, disposable))
    }

    // 提交评论
    fun submitComment(projectItemId: Int, comments: String) {

        // Only the response code reaches the view, through onCodeResult.
        VelvaVoApi.getService().doComment(type = ProjectConsultEnum.IMAGE.type,
            id = projectItemId, content = comments)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(ActionCodeCallback(this, disposable))
    }

    fun thumbUpComment(commentId: Int) {

        // A like on one of the poster's comments; its responses are discarded.
        VelvaVoApi.getService().doCommentThumbUp(type = ProjectConsultEnum.IMAGE.type, id = commentId)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(CommentThumbUpCallback(this, disposable))
    }
}
