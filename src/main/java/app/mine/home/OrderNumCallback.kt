/*
 * Posts the order-count response data to MineViewModel.orderNum on success. A failure posts
 * nothing, so the earlier counts and badges stay.
 */
package app.mine.home

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.OrderNumBean

import io.reactivex.disposables.CompositeDisposable

class OrderNumCallback(
    private val viewModel: MineViewModel,
    disposable: CompositeDisposable
) : BaseObserver<OrderNumBean>(disposable) {

    override fun onSuccess(response: BaseResponse<OrderNumBean>) {
        viewModel.orderNum.setValue(response.data)
    }

    override fun onFail(response: BaseResponse<OrderNumBean>) {
    }
}
