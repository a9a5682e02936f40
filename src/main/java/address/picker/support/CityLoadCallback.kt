/*
 * Stores the city list fetched for a parent area in the view model's cities LiveData, where
 * CityObserver picks it up. A failed response only shows its message as a toast.
 */
package address.picker.support

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.address.bean.AddressPickerBean
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

class CityLoadCallback(private val viewModel: AddressPickerViewModel, disposable: CompositeDisposable?) :
    BaseObserver<List<AddressPickerBean>>(disposable) {
    override fun onSuccess(response: BaseResponse<List<AddressPickerBean>>) {
        viewModel.cities.value = response.data
    }

    override fun onFail(response: BaseResponse<List<AddressPickerBean>>) {
        ToastUtils.showToast(response.message)
    }

}
