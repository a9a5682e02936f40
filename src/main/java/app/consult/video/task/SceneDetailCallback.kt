/*
 * Handles the scene-video detail request exactly as the learning callback does. The bean or the
 * error message goes to the view, tagged with videoType.
 */
package app.consult.video.task

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.consult.bean.ConsultDetailBean
import io.reactivex.disposables.CompositeDisposable

class SceneDetailCallback internal constructor(private val presenter: VideoDetailPresenter, val videoType: String, disposable: CompositeDisposable?) : BaseObserver<ConsultDetailBean>(disposable) {
    override fun onFail(baseResponse: BaseResponse<ConsultDetailBean>) {
        VideoDetailPresenter.getView(presenter)?.showDetailError(baseResponse.message, videoType)
    }

    override fun onSuccess(baseResponse: BaseResponse<ConsultDetailBean>) {
        VideoDetailPresenter.getView(presenter)?.showConsultDetail(baseResponse.data, videoType)
    }
}
