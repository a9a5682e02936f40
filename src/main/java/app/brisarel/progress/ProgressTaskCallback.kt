/*
 * Handles one page of progress tasks and forwards it to the presenter's view, flagged as first
 * page or not. A failure and a success without data both show an error with the response message.
 */
package app.brisarel.progress

import com.dalsabex.base.bean.RowsBean
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.ProgressTaskBean
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class ProgressTaskCallback(
    private val presenter: ProgressTaskPresenter,
    disposable: CompositeDisposable
) : BaseObserver<RowsBean<ProgressTaskBean>>(disposable) {

    // First-page flag is captured when the callback is created, so it reflects pageNum at request
    // time.
    private val isFirstPage = presenter.pageNum == 1

    override fun onFail(response: BaseResponse<RowsBean<ProgressTaskBean>>) {
        presenter.view?.showError(isFirstPage, response.message)
    }

    override fun onSuccess(response: BaseResponse<RowsBean<ProgressTaskBean>>) {
        val data = response.data
        if (null != data) {
            // When the presenter has no view, the result is dropped.
            presenter.view?.showList(isFirstPage, data.rows)
        } else {
            presenter.view?.showError(isFirstPage, response.message)
        }
    }

}
