/*
 * Observer for the poster detail request: success passes the response data to the view's
 * showDetail, and failure passes the response message to showMessage.
 */
package app.consult.poster.listener

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.consult.bean.ConsultDetailBean
import io.reactivex.disposables.CompositeDisposable

/**
 * 海报详情
 */

class DetailCallback(private val presenter: PosterDetailPresenterImpl, disposable: CompositeDisposable)
    : BaseObserver<ConsultDetailBean>(disposable) {

    override fun onSuccess(baseResponse: BaseResponse<ConsultDetailBean>) {

        // data may be null, and showDetail accepts a nullable bean.
        presenter.view?.showDetail(baseResponse.data)
    }

    override fun onFail(baseResponse: BaseResponse<ConsultDetailBean>) {

        presenter.view?.showMessage(baseResponse.message)
    }
}
