/*
 * On click, goes back one picker level, or closes the activity when already at the province level
 * (step 0).
 */
package address.picker.support

import android.view.View
import com.dalsabex.address.picker.AddressPickerActivity

class BackStepClickListener(private val activity: AddressPickerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.vm.step.value!! > 0) {
            activity.vm.step.value = activity.vm.step.value!! - 1
        } else {
            activity.finish()
        }
    }
}
