package app.b2b.count.ui

import androidx.lifecycle.Observer
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.account.bean.PushAndSmsSwitch

/**
 * A shared observer for the push-switch state. It reacts only to a null value, by showing a fixed
 * failure toast.
 */
object PushSwitchObserver : Observer<PushAndSmsSwitch> {

    override fun onChanged(pushAndSmsSwitch: PushAndSmsSwitch?) {
        if (pushAndSmsSwitch == null) {
            ToastUtils.show("获取推送状态失败")
        }
    }
}
