/*
 * Loads one page of vouchers and exposes it as LiveData: loadVouchers first posts Loading, then
 * subscribes a VoucherListCallback that posts the response into voucherData.
 */
package app.grouppurchase.order

import androidx.lifecycle.LiveData
import com.dalsabex.base.mvvm.core.MvvmViewModel
import app.http.result.Resource
import app.net.rx.RxSchedulers
import app.grouppurchase.api.GroupPurchaseServiceHolder
import androidx.lifecycle.MutableLiveData
import com.dalsabex.base.bean.PagingBaseBean
import com.hikvision.grouppurchase.bean.GroupPurchaseVoucherBean

class VoucherViewModel : MvvmViewModel() {
    //待使用的代金券列表
    internal val voucherData = MutableLiveData<Resource<PagingBaseBean<GroupPurchaseVoucherBean>>>()
    val vouchers: LiveData<Resource<PagingBaseBean<GroupPurchaseVoucherBean>>>
        get() = voucherData

    fun loadVouchers(activityId: Int?, type: Int) {
        voucherData.postValue(Resource.Loading)
        // activityId is passed as the status argument, and a null is passed through unchanged;
        // pageNum is type + 1, so type 0 requests page 1.
        GroupPurchaseServiceHolder.service.fetchGroupPurchaseVoucherList(status = activityId, pageNum = type + 1)
            .compose(RxSchedulers.applySchedulers()).subscribe(
                VoucherListCallback(
                    this, disposable
                )
            )
    }
}
