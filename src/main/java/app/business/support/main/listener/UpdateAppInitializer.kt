package app.business.support.main.listener

import com.hikvision.security.support.ui.MineSettingActivity
import com.hikvision.security.support.upgrade.UpdateAppImpl

/** Builds the settings page's update checker, reporting back to the page. */
class UpdateAppInitializer(private val activity: MineSettingActivity) : () -> UpdateAppImpl {
    override fun invoke(): UpdateAppImpl = UpdateAppImpl(activity)
}
