/*
 * Closes the dealer select page without setting a result, so the caller receives a canceled
 * result.
 */
package com.dalsabex.address.adapter.address

import android.view.View
import com.dalsabex.address.select.b2b.DealerAddressSelectActivity

/**
 * 经销商地址选择页——关闭按钮，直接关闭页面。
 */
class DealerCloseClickListener(private val activity: DealerAddressSelectActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.finish()
    }
}
