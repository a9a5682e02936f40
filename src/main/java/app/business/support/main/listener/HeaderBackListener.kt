package app.business.support.main.listener

import android.app.Activity
import android.view.View

/** The settings page's back arrow: closes the page. */
class HeaderBackListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
