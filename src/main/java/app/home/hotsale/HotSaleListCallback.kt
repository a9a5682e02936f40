package app.home.hotsale

import com.dalsabex.base.bean.RowsBean
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.hikhome.bean.HotSaleBean
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class HotSaleListCallback(private val presenter: HotSalePresenterImpl,
                          d: CompositeDisposable) : BaseObserver<RowsBean<HotSaleBean>>(d) {

    override fun onSuccess(response: BaseResponse<RowsBean<HotSaleBean>>) {
        val dataList: RowsBean<HotSaleBean>? = response.data

        if (dataList != null) {
            // The first-page flag is read when the response arrives, so it reflects pageNum at
            // that moment, not at request time.
            presenter.view?.showHotSales(presenter.pageNum == 1, dataList.rows)
        } else {
            // A successful response with no data is treated as an error, using the server message.
            presenter.view?.showError(presenter.pageNum == 1, response.message)
        }
    }

    override fun onFail(response: BaseResponse<RowsBean<HotSaleBean>>) {
        presenter.view?.showError(presenter.pageNum == 1, response.message)
    }
}
