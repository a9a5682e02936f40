/*
 * Publishes each order-detail result to detailData. On success it copies the receiver's phone,
 * name and address into the view model through saveAddress when the region text is not blank.
 */
package app.grouppurchase.order

import com.hikvision.grouppurchase.bean.GroupPurchaseOrderDetailVo
import app.http.result.ApiCallback
import app.http.result.Resource

internal class OrderInfoCallback(
        private val viewModel: PurchaseOrderViewModel,
        disposable: io.reactivex.disposables.CompositeDisposable
) : ApiCallback<GroupPurchaseOrderDetailVo>(disposable) {
    override fun dispatchResult(response: Resource<GroupPurchaseOrderDetailVo>) {
        viewModel.detailData.postValue(response)

        if (response is Resource.Success) {
            val bean = response.data as GroupPurchaseOrderDetailVo?
            val userAddress = StringBuilder().apply {
                // A null bean appends "null" three times, so the text is not blank; the bean !=
                // null check is what skips saveAddress in that case.
                append(bean?.province)
                append(bean?.city)
                append(bean?.district)
            }
            if (userAddress.isNotBlank()) {
                if (bean != null) {
                    viewModel.saveAddress(bean.receiverPhone, bean.receiverName, bean.address, bean.province, bean.city, bean.district)
                }
            }
        }
    }
}
