/*
 * Hands each new street list to adapterS. Any non-null list sets step to 3, so the street level is
 * shown; a null one leaves step as it is.
 */
package address.picker.support

import androidx.lifecycle.Observer
import com.dalsabex.address.bean.AddressPickerBean
import com.dalsabex.address.picker.AddressPickerActivity

class StreetObserver(private val activity: AddressPickerActivity) :
    Observer<List<AddressPickerBean>?> {
    override fun onChanged(value: List<AddressPickerBean>?) {
        updateStreetAdapter(value)
    }

    fun updateStreetAdapter(list: List<AddressPickerBean>?) {
        if (list != null) {
            activity.vm.step.value = 3
        }
        activity.adapterS.submitList(list)
    }

}
