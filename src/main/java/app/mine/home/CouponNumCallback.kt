/*
 * Reads the coupon count from a coupon-count response and posts it to MineViewModel.couponNum. A
 * failed request posts nothing, so the last count stays.
 */
package app.mine.home

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.CouponNumBean

import io.reactivex.disposables.CompositeDisposable

class CouponNumCallback(
    private val viewModel: MineViewModel,
    disposable: CompositeDisposable
) : BaseObserver<CouponNumBean>(disposable) {

    override fun onSuccess(response: BaseResponse<CouponNumBean>) {
        // Both the response body and its inner data may be null. A response missing either one
        // posts 0, not null.
        val num = response.data?.data?.couponNum ?: 0
        viewModel.couponNum.setValue(num)
    }

    override fun onFail(response: BaseResponse<CouponNumBean>) {
    }
}
