package consult.video.detail

import com.dalsabex.base.net.retrofit.BaseResponse
import app.common.base.network.rx.BaseObserver
import favorites.video.view.VideoType
import reactive.core.disposable.Disposable

/**
 * 场景视频 评论回调
 */
class SceneCommentCallback(private val presenter: VideoDetailPresenter, private val videoType: VideoType, disposable: Disposable) :
    BaseObserver<Any>(disposable) {

    /**
     * Both outcomes pass only the response code and video type, so the view tells success from
     * failure by the code alone.
     */
    override fun onFail(response: BaseResponse<Any>) {
        VideoDetailPresenter.viewOf(presenter)?.onCommentResult(response.code, videoType)
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        VideoDetailPresenter.viewOf(presenter)?.onCommentResult(response.code, videoType)
    }

}
