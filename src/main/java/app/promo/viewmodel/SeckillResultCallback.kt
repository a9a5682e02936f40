/*
 * Delivers the seckill list result into PromotionViewModel. Failures and empty data go to its
 * error stream as a code and message pair, and a non-empty list goes to seckillList.
 */
package app.promo.viewmodel

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.SeckillListBean
import io.reactivex.disposables.CompositeDisposable

class SeckillResultCallback(
    private val viewModel: PromotionViewModel,
    disposable: CompositeDisposable
) : BaseObserver<List<SeckillListBean>>(disposable) {

    override fun onFail(t: BaseResponse<List<SeckillListBean>>) {
        viewModel.errorLiveData.postValue(Pair(t.code, t.message.orEmpty()))
    }

    override fun onSuccess(t: BaseResponse<List<SeckillListBean>>) {
        // Null and empty data are both reported with the fixed empty-state message, so seckillList
        // only receives non-empty lists from here.
        if (t.data.isNullOrEmpty()) {
            viewModel.errorLiveData.postValue(Pair(t.code, "空空如也~"))
        } else {
            viewModel.seckillList.postValue(t.data)
        }
    }
}
