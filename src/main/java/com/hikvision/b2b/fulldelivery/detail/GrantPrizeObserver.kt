/*
 * Shows a success toast each time a non-null grant result is observed; a null value is ignored.
 */
package com.hikvision.b2b.fulldelivery.detail

import androidx.lifecycle.Observer
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.b2b.bean.GrantPrizeData

object GrantPrizeObserver : Observer<GrantPrizeData> {
    override fun onChanged(data: GrantPrizeData?) {
        if (data != null) {
            ToastUtils.show("领取成功")
        }
    }
}
