/*
 * Hands each new city list to adapterC.
 */
package address.picker.support

import androidx.lifecycle.Observer
import com.dalsabex.address.bean.AddressPickerBean
import com.dalsabex.address.picker.AddressPickerActivity

class CityObserver(private val activity: AddressPickerActivity) :
    Observer<List<AddressPickerBean>?> {
    override fun onChanged(value: List<AddressPickerBean>?) {
        updateCityAdapter(value)
    }

    fun updateCityAdapter(list: List<AddressPickerBean>?) {
        // A null list leaves step unchanged but still goes to the adapter. Any non-null list, even
        // an empty one, sets step to 1, which shows the city level.
        if (list != null) {
            activity.vm.step.value = 1
        }
        activity.adapterC.submitList(list)
    }

}
