/*
 * Confirm button of the delete dialog: it closes the dialog, then asks the activity's presenter to
 * delete the address at the row position fixed when the listener was built.
 */
package com.dalsabex.address.adapter.common

import android.view.View
import app.dialog.ConfirmDialog
import com.dalsabex.address.mine.merchant.MineMerchantAddressActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DeleteAddressConfirmListener(private val activity: MineMerchantAddressActivity, private val dialog: ConfirmDialog, private val position: Int) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        this.dialog.dismiss()
        // A null presenter means nothing is deleted; deleteAddress checks the position against the
        // list.
        this.activity.presenter?.deleteAddress(this.position)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
