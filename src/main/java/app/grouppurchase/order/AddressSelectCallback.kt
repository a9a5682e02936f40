/*
 * Passes a selected address from an address request into PurchaseOrderViewModel on success, or
 * clears addressData when the success carries no address; other results are ignored.
 */
package app.grouppurchase.order

import com.dalsabex.address.bean.AddressBean
import app.http.result.ApiCallback
import app.http.result.Resource

internal class AddressSelectCallback(
        private val viewModel: PurchaseOrderViewModel,
        disposable: io.reactivex.disposables.CompositeDisposable
) : ApiCallback<AddressBean>(disposable) {

    override fun dispatchResult(response: Resource<AddressBean>) {
        if (response is Resource.Success) {
            val address = response.data as AddressBean?
            if (address != null) {

                val mobile = address.mobile
                val userName = address.userName

                // A null province is passed as an empty string, and the city name gets two
                // trailing spaces.
                viewModel.saveAddress(
                        mobile, userName, address.address,
                        address.provinceName ?: "", "${address.cityName}  ", address.districtName
                )

                viewModel.addressId = address.id
            } else {
                viewModel.addressData.setValue(null)
            }
        }
    }
}
