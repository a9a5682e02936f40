package consult.video.detail

import app.consult.api.ConsultApi
import com.hikvision.quavinix.bean.ProjectConsultEnum
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import favorites.video.view.VideoType
import velvavo.nav.VelvaVoApi

/**
 * 视频咨询详情业务类
 */
class VideoDetailPresenter : BasePresenter<VideoDetailView>(), VideoDetailContract {

    /**
     * The callbacks are separate classes, so they read the view through this. It returns null once
     * no view is bound, and the callbacks then drop the result through the safe call.
     */
    companion object {
        /**
         * 供回调类获取当前绑定的View
         */
        @JvmStatic
        fun viewOf(presenter: VideoDetailPresenter): VideoDetailView? = presenter.getView()
    }

    /**
     * 获取资讯详情
     * @param consultId 资讯Id
     */
    fun loadConsultDetail(consultId: Int, videoType: VideoType) {
        // Only STUDY and SCENES load anything. Any other type sends no request, so the view gets
        // neither a loaded nor a failed callback.
        when (videoType) {
            VideoType.STUDY -> {
                // Each request hands its observer the presenter's disposable from disposable,
                // so every call here is tied to the same one.
                ConsultApi.getService().getConsultLearningVideoDetail(id = consultId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(StudyConsultCallback(this, videoType, disposable))
            }
            VideoType.SCENES -> {
                ConsultApi.getService().getConsultSceneVideoDetail(id = consultId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(SceneConsultCallback(this, videoType, disposable))
            }
            else -> {
            }
        }
    }

    /**
     * 点赞视频
     */
    fun thumbUpVideo(videoId: Int, videoType: VideoType) {
        when (videoType) {
            VideoType.STUDY -> {
                // STUDY maps to the learning-video consult type and SCENES to the scene-video
                // type. The same mapping is used for collect state, comments and comment likes.
                VelvaVoApi.getService().doThumbUp(type = ProjectConsultEnum.LEARNING_VIDEO.type, id = videoId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(StudyThumbUpCallback(this, disposable))
            }
            VideoType.SCENES -> {
                VelvaVoApi.getService().doThumbUp(type = ProjectConsultEnum.SCENE_VIDEO.type, id = videoId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(SceneThumbUpCallback(this, disposable))
            }
            else -> {
            }
        }
    }

    /**
     * 更新指定视频的收藏状态
     * @param videoId 视频ID
     * @param collectState 收藏状态
     */
    fun updateCollectState(videoId: Int, collectState: Int, videoType: VideoType) {
        // The collect state is sent to the server as given, and the callback returns it unchanged
        // to the view.
        when (videoType) {
            VideoType.STUDY -> {
                VelvaVoApi.getService().doCollect(type = ProjectConsultEnum.LEARNING_VIDEO.type, contentId = videoId, cancel = collectState)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(StudyCollectStateCallback(this, collectState, disposable))
            }
            VideoType.SCENES -> {
                VelvaVoApi.getService().doCollect(type = ProjectConsultEnum.SCENE_VIDEO.type, contentId = videoId, cancel = collectState)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(SceneCollectStateCallback(this, collectState, disposable))
            }
            else -> {
            }
        }
    }

    /**
     * 提交评论
     */
    fun submitComment(videoId: Int, comments: String, videoType: VideoType) {
        // For video types other than STUDY and SCENES, the comment is dropped and no result
        // reaches the view.
        when (videoType) {
            VideoType.STUDY -> {
                VelvaVoApi.getService().doComment(type = ProjectConsultEnum.LEARNING_VIDEO.type, id = videoId, content = comments)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(StudyCommentCallback(this, videoType, disposable))
            }
            VideoType.SCENES -> {
                VelvaVoApi.getService().doComment(type = ProjectConsultEnum.SCENE_VIDEO.type, id = videoId, content = comments)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(SceneCommentCallback(this, videoType, disposable))
            }
            else -> {
            }
        }
    }

    /**
     * 评论点赞
     */
    fun thumbUpComment(commentId: Int, videoType: VideoType) {
        // A comment like reports nothing back, because both comment like callbacks leave their
        // results empty.
        when (videoType) {
            VideoType.STUDY -> {
                VelvaVoApi.getService().doCommentThumbUp(type = ProjectConsultEnum.LEARNING_VIDEO.type, id = commentId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(StudyCommentThumbUpCallback(this, disposable))
            }
            VideoType.SCENES -> {
                VelvaVoApi.getService().doCommentThumbUp(type = ProjectConsultEnum.SCENE_VIDEO.type, id = commentId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(SceneCommentThumbUpCallback(this, disposable))
            }
            else -> {
            }
        }
    }
}
