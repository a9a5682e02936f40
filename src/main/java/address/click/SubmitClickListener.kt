/*
 * Click handler that closes the dialog, shows the loading mask and asks the presenter to submit
 * the current address id.
 */
package address.click

import android.view.View

import com.dalsabex.address.R
import com.dalsabex.address.add.AddAddressActivity
import com.dalsabex.base.ui.widget.MaskView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import app.dialog.ConfirmDialog

class SubmitClickListener(private val activity: AddAddressActivity,private val dialog: ConfirmDialog) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        dialog.dismiss()
        // The mask is looked up by id on each click and made visible before the request starts.
        val loading = activity.findViewById<MaskView>(R.id.loading)
        loading.visibility = View.VISIBLE
        // If addressId or presenter is null, no request is made and onResultCode is not called.
        activity.addressId?.let {id ->
            activity.presenter?.onResultCode(id)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
