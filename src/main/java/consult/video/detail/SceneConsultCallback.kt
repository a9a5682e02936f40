/*
 * Hands a scene video's consult detail, or the failure message, to the presenter's current view,
 * along with the video type the request was made for.
 */
package consult.video.detail

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.consult.bean.ConsultDetailBean
import app.net.rx.BaseObserver
import favorites.video.view.VideoType
import io.reactivex.disposables.CompositeDisposable

/**
 * 场景视频 获取详情回调
 */
class SceneConsultCallback(private val presenter: VideoDetailPresenter, private val videoType: VideoType, disposable: CompositeDisposable) :
    BaseObserver<ConsultDetailBean>(disposable) {

    override fun onFail(response: BaseResponse<ConsultDetailBean>) {
        VideoDetailPresenter.viewOf(presenter)?.onConsultDetailFailed(response.message, videoType)
    }

    override fun onSuccess(response: BaseResponse<ConsultDetailBean>) {
        // The data is passed on unchecked; the view's parameter is nullable, so the view must
        // handle a missing body.
        VideoDetailPresenter.viewOf(presenter)?.onConsultDetailLoaded(response.data, videoType)
    }

}
