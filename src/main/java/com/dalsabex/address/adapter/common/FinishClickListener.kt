/*
 * Closes the merchant address screen by finishing its activity, then reports the click to the
 * Sensors Data tracker.
 */
package com.dalsabex.address.adapter.common

import android.view.View
import com.dalsabex.address.mine.merchant.MineMerchantAddressActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class FinishClickListener(private val activity: MineMerchantAddressActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        this.activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
