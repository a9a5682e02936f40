package app.business.support.main.listener

import android.widget.CompoundButton
import app.cache.PrefsHelper
import com.hikvision.security.support.ui.DevelopActivity

/** Saves whether the proxy is allowed; it is read on the next start. */
class ProxyCheckedListener(private val activity: DevelopActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        PrefsHelper.putBoolean("sp_key_enable_proxy", isChecked)
        activity.showRestartToast()
    }
}
