/*
 * Forwards each result given to dispatchResult, in whatever state, into
 * VoucherViewModel.voucherData with postValue, so it may arrive from any thread.
 */
package app.grouppurchase.order

import app.http.result.ApiCallback
import app.http.result.Resource
import com.dalsabex.base.bean.PagingBaseBean
import com.hikvision.grouppurchase.bean.GroupPurchaseVoucherBean
import io.reactivex.disposables.CompositeDisposable

class VoucherListCallback(
    val viewModel: VoucherViewModel, disposable: CompositeDisposable
) : ApiCallback<PagingBaseBean<GroupPurchaseVoucherBean>>(
    disposable
) {
    override fun dispatchResult(result: Resource<PagingBaseBean<GroupPurchaseVoucherBean>>) {
        viewModel.voucherData.postValue(result)
    }
}
