/*
 * Stores the top-level region list, fetched with no parent id, in the provinces LiveData. On a
 * failed response it logs the whole response under a fixed tag and shows its message as a toast.
 */
package address.picker.support

import app.log.Logger
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.address.bean.AddressPickerBean
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

class ProvinceLoadCallback(
    private val viewModel: AddressPickerViewModel,
    disposable: CompositeDisposable
) : BaseObserver<List<AddressPickerBean>>(disposable) {
    override fun onSuccess(response: BaseResponse<List<AddressPickerBean>>) {
        viewModel.provinces.value = response.data
    }

    override fun onFail(response: BaseResponse<List<AddressPickerBean>>) {
        Logger.withTag("devuser")
            .log(response)
        ToastUtils.showToast(response.message)
    }

}
