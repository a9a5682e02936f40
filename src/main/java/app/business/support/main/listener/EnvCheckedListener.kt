/*
 * Maps the developer screen's three server radio buttons to ServerEnvironment values, stores the
 * chosen environment's url under sp_key_url, and asks the activity to show its restart toast.
 */
package app.business.support.main.listener

import android.widget.RadioGroup
import app.cache.PrefsHelper
import app.server.config.ServerEnvironment
import com.hikvision.security.support.R
import com.hikvision.security.support.ui.DevelopActivity

/** Saves the chosen server; it is read on the next start. */
class EnvCheckedListener(private val activity: DevelopActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any other checked id returns early, so nothing is saved and no toast is shown.
        val env = when (checkedId) {
            R.id.btnEnv1 -> ServerEnvironment.PRODUCE
            R.id.btnEnv2 -> ServerEnvironment.UAT
            R.id.btnEnv3 -> ServerEnvironment.TEST
            else -> return
        }
        PrefsHelper.putStringSync("sp_key_url", env.url)
        activity.showRestartToast()
    }
}
