package consult.video.detail

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.consult.bean.ConsultDetailBean
import app.common.base.network.rx.BaseObserver
import favorites.video.view.VideoType
import reactive.core.disposable.Disposable

/**
 * 场景视频 获取详情回调
 */
class SceneConsultCallback(private val presenter: VideoDetailPresenter, private val videoType: VideoType, disposable: Disposable) :
    BaseObserver<ConsultDetailBean>(disposable) {

    /**
     * Failure passes only the message. On success the data may be null, so the view must accept a
     * null detail.
     */
    override fun onFail(response: BaseResponse<ConsultDetailBean>) {
        VideoDetailPresenter.viewOf(presenter)?.onConsultDetailFailed(response.message, videoType)
    }

    override fun onSuccess(response: BaseResponse<ConsultDetailBean>) {
        VideoDetailPresenter.viewOf(presenter)?.onConsultDetailLoaded(response.data, videoType)
    }

}
