/*
 * Turns a three-column picker selection into the activity's appointment time. It then refreshes
 * the time view and the submit button's state.
 */
package app.order.packageconfirm

import android.view.View
import lib.base.core.ui.widget.picker.listener.OnOptionsSelectListener
import com.hikvision.security.support.mall.buy.confirmorder.PackageConfirmOrderActivity

class OptionPickListener(
        private val activity: PackageConfirmOrderActivity,
        private val options1: List<String>,
        private val options2: List<String>
) : OnOptionsSelectListener {

    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
        // this.options1 is needed because the parameter options1 shadows the list field. The hour
        // is taken at the first index, and the split from the options2 list at the third index.
        activity.setAppointmentTime(hour = this.options1[options1], split = options2[options3])
        activity.updateTimeView()
        activity.refreshSubmitButton()
    }
}
