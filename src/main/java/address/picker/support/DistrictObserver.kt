/*
 * Hands each new district list to adapterA. Any non-null list sets step to 2, so
 * StepVisibilityObserver shows the district list; a null one leaves step as it is.
 */
package address.picker.support

import androidx.lifecycle.Observer
import com.dalsabex.address.bean.AddressPickerBean
import com.dalsabex.address.picker.AddressPickerActivity

class DistrictObserver(private val activity: AddressPickerActivity) :
    Observer<List<AddressPickerBean>?> {
    override fun onChanged(value: List<AddressPickerBean>?) {
        updateDistrictAdapter(value)
    }

    fun updateDistrictAdapter(list: List<AddressPickerBean>?) {
        if (list != null) {
            activity.vm.step.value = 2
        }
        activity.adapterA.submitList(list)
    }

}
