/*
 * Renders each countdown value into the audit time text, dividing it by 1000 before formatting; at
 * zero or below it shows 00:00:00 and disables the right and cancel buttons.
 */
package app.order.detail

import androidx.lifecycle.Observer
import app.datetime.DateUtils
import com.hikvision.b2b.order.detail.B2BOrderDetailActivity

/**
 * 倒计时监听
 */
class CountDownObserver(val activity: B2BOrderDetailActivity) : Observer<Long> {
    override fun onChanged(countDown: Long?) {
        if (countDown!! > 0) {
            //显示倒计时
            activity.dataBinding.auditTimeText.text = DateUtils.formatElapsed(countDown.div(1000))
        } else {
            //取消倒计时
            activity.dataBinding.auditTimeText.text = "00:00:00"
            activity.dataBinding.rightButton.isEnabled = false
            activity.dataBinding.cancelButton.isEnabled = false
        }
    }
}
