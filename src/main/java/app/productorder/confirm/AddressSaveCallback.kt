/*
 * Reports the result of the address coverage check to the presenter's current view, together with
 * the address that was checked.
 */
package app.productorder.confirm

import app.net.rx.BaseObserver
import com.dalsabex.address.bean.MerchantAddressBean
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

//地址保存回调
class AddressSaveCallback (
        private val presenter: ConfirmOrderPresenterImpl,
        private val address: MerchantAddressBean, disposable: CompositeDisposable?
) : BaseObserver<Boolean>(disposable) {

    /**
     * A failed request counts as not saved. Nothing is shown if the view is gone.
     */
    override fun onFail(response: BaseResponse<Boolean>) {
        presenter.currentView()?.onAddressSaved(address, false)
    }

    /**
     * The boolean in the response data decides success, and null data throws here.
     */
    override fun onSuccess(response: BaseResponse<Boolean>) {
        presenter.currentView()?.onAddressSaved(address, response.data!!)
    }
}
