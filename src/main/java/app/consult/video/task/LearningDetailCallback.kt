/*
 * Handles the learning-video detail request. On success it forwards the response data to the view;
 * on failure it forwards the response message. Both are tagged with videoType so the view knows
 * which kind of detail they belong to.
 */
package app.consult.video.task

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.consult.bean.ConsultDetailBean
import io.reactivex.disposables.CompositeDisposable

class LearningDetailCallback internal constructor(private val presenter: VideoDetailPresenter, val videoType: String, disposable: CompositeDisposable?) : BaseObserver<ConsultDetailBean>(disposable) {
    override fun onFail(t: BaseResponse<ConsultDetailBean>) {
        VideoDetailPresenter.getView(presenter)?.showDetailError(t.message, videoType)
    }

    /**
     * t.data is passed through as is; showConsultDetail accepts a null bean.
     */
    override fun onSuccess(t: BaseResponse<ConsultDetailBean>) {
        VideoDetailPresenter.getView(presenter)?.showConsultDetail(t.data, videoType)
    }
}
