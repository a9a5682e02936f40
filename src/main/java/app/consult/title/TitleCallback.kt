/*
 * Observer for the title request: success hands the data to showTitles, and failure hands the
 * message to showError.
 */
package app.consult.title

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.consult.bean.ConsultTitle
import io.reactivex.disposables.CompositeDisposable

/**
 * 标题回调
 */

class TitleCallback(val presenter: ConsultSearchPresenter, disposable: CompositeDisposable) : BaseObserver<List<ConsultTitle>>(disposable) {

    override fun onSuccess(tBaseResponse: BaseResponse<List<ConsultTitle>>) {

        // The List is cast to MutableList to fit showTitles, and null data passes through as null.
        presenter.view?.showTitles(tBaseResponse.data as MutableList<ConsultTitle>?)
    }

    override fun onFail(tBaseResponse: BaseResponse<List<ConsultTitle>>) {

        presenter.view?.showError(tBaseResponse.message)
    }
}
