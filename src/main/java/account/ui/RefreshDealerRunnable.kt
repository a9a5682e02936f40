/*
 * When run, asks the activity's hikLocationClient to start locating again.
 */
package account.ui

import com.hikvision.security.support.account.ui.SelectDealerActivity

class RefreshDealerRunnable(private val activity: SelectDealerActivity) : Runnable {

    override fun run() {
        activity.hikLocationClient.startLocation()
    }
}
