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

    override fun onFail(response: BaseResponse<RowsBean<ProgressTaskBean>>) {
        // First-page checks read pageNum at callback time, so a page change before the response
        // arrives alters the flag.
        presenter.view?.showError(presenter.pageNum == 1, response.message)
    }

    override fun onSuccess(response: BaseResponse<RowsBean<ProgressTaskBean>>) {
        val data = response.data
        // A success response without data is reported as an error.
        if (null != data) {
            presenter.view?.showList(presenter.pageNum == 1, data.rows)
        } else {
            presenter.view?.showError(presenter.pageNum == 1, response.message)
        }
    }

}
