/*
 * Hands province lists to adapterP and leaves step alone, since step already starts at 0 when the
 * view model is created.
 */
package address.picker.support

import androidx.lifecycle.Observer
import com.dalsabex.address.bean.AddressPickerBean
import com.dalsabex.address.picker.AddressPickerActivity

class ProvinceObserver(private val activity: AddressPickerActivity) :
    Observer<List<AddressPickerBean>?> {
    override fun onChanged(value: List<AddressPickerBean>?) {
        updateProvinceAdapter(value)
    }

    fun updateProvinceAdapter(list: List<AddressPickerBean>?) {
        activity.adapterP.submitList(list)
    }

}
