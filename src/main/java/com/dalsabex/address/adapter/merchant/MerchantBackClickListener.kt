/*
 * Sends the back click through the activity's normal back handling, so any override of
 * onBackPressed still applies.
 */
package com.dalsabex.address.adapter.merchant

import android.view.View
import com.dalsabex.address.select.merchant.MerchantAddressSelectActivity

/**
 * C 商家地址选择页——返回上一页。
 */
class MerchantBackClickListener(private val activity: MerchantAddressSelectActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
