/*
 * Finishes the activity when the view it is attached to is clicked.
 */
package com.hikvision.b2b.shop

import android.view.View
import com.hikvision.b2b.firstshop.FirstShopActivity

class BackClickListener(private val activity: FirstShopActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
