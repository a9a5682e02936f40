/*
 * Lifecycle callbacks that start an update check when a newly created activity's intent extras
 * carry url equal to main_page; every other lifecycle event is ignored.
 */
package app.bridge

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.update.core.UpdateManager
import com.hikvision.security.support.upgrade.UpdateAppImpl

object UpdateCheckCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        // An activity with no intent, no extras or no url extra is skipped. The extra is compared
        // as an object, so only the String main_page matches.
        activity?.intent?.extras?.get("url")?.let {
            if ("main_page" == it) {
                UpdateManager.checkForUpdate(activity, UpdateAppImpl())
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity?) {
    }

    override fun onActivityPaused(activity: Activity?) {
    }

    override fun onActivityResumed(activity: Activity?) {
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity?) {
    }

    override fun onActivityStopped(activity: Activity?) {
    }
}
