/*
 * Presenter for the video detail screen. Each method sends one request through ConsultApi or
 * VelvaVoApi, moves it onto the schedulers from RxSchedulers, and subscribes an observer from this
 * package that reports back to the view. Every observer receives the presenter's disposable.
 */
package app.consult.video.task

import app.consult.api.ConsultApi
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import com.hikvision.quavinix.bean.ProjectConsultEnum
import velvavo.nav.VelvaVoApi

class VideoDetailPresenter : BasePresenter<VideoDetailView>(), VideoDetailPresenterContract {

    companion object {
        /**
         * Lets the observer classes reach the presenter's view from outside; it returns null when
         * no view is attached.
         */
        fun getView(presenter: VideoDetailPresenter): VideoDetailView? = presenter.getView()
    }

    /**
     * 显示视频详情
     */
    open fun loadVideoDetail(id: Int, videoType: String) {
        // videoType picks the endpoint. If it matches neither the learning nor the scene type, no
        // request is sent and the view gets no callback.
        if (videoType == ProjectConsultEnum.LEARNING_VIDEO.type) {
            ConsultApi.getService().getConsultLearningVideoDetail(id = id)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(LearningDetailCallback(this, videoType, disposable))
        } else if (videoType == ProjectConsultEnum.SCENE_VIDEO.type) {
            ConsultApi.getService().getConsultSceneVideoDetail(id = id)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(SceneDetailCallback(this, videoType, disposable))
        }
    }

    /**
     * The outcome is not passed on to the view.
     */
    open fun thumbUp(id: Int, videoType: String) {
        VelvaVoApi.getService().doThumbUp(type = videoType, id = id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(SilentVideoCallback(this, disposable))
    }


    open fun toggleCollect(videoId: Int, cancel: Int, videoType: String) {
        // Callers pass the video id first and the collect flag second (0 collects, 1 cancels);
        // the flag comes back to the view with the outcome.
        VelvaVoApi.getService().doCollect(type = videoType, contentId = videoId, cancel = cancel)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(CollectResultCallback(this, cancel, disposable))
    }

    open fun thumbUpComment(commentId: Int, videoType: String) {
        VelvaVoApi.getService().doCommentThumbUp(type = videoType, id = commentId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(SilentOperationCallback(this, disposable))
    }

    /**
     * Only the response code comes back to the view, through onCommentResult.
     */
    open fun submitComment(id: Int, comments: String, videoType: String) {
        VelvaVoApi.getService().doComment(type = videoType, id = id, content = comments)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(CommentResultCallback(this, videoType, disposable))
    }
}
