/*
 * Handles one hot-sale page request and forwards the result to the presenter's view, if one is
 * attached. Rows go to showHotSales. A missing payload or a failed response goes to showError.
 * Both calls carry whether page one was requested.
 */
package app.home.hotsale

import com.dalsabex.base.bean.RowsBean
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.hikhome.bean.HotSaleBean
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class HotSaleListCallback(private val presenter: HotSalePresenterImpl,
                          d: CompositeDisposable) : BaseObserver<RowsBean<HotSaleBean>>(d) {

    private val isFirstPage: Boolean = presenter.pageNum == 1

    override fun onSuccess(response: BaseResponse<RowsBean<HotSaleBean>>) {
        val dataList: RowsBean<HotSaleBean>? = response.data

        if (dataList != null) {
            // The first-page flag is captured when this callback is created, so it reflects
            // pageNum at request time.
            presenter.view?.showHotSales(isFirstPage, dataList.rows)
        } else {
            // A success without a payload is treated like a failure, so page one shows the empty
            // view with the server message.
            presenter.view?.showError(isFirstPage, response.message)
        }
    }

    override fun onFail(response: BaseResponse<RowsBean<HotSaleBean>>) {
        presenter.view?.showError(isFirstPage, response.message)
    }
}
