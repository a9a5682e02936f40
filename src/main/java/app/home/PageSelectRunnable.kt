/*
 * When run, selects the page given by the intent's "page" extra, using -1 when the intent or the
 * extra is absent.
 */
package app.home

import com.hikvision.hikhome.main.HomeB2BActivity

class PageSelectRunnable(private val activity: HomeB2BActivity) : Runnable {
    override fun run() {
        HomeB2BActivity.selectPage(activity,activity.intent?.getIntExtra("page", -1) ?: -1)
    }
}
