/*
 * On share, tracks APPProjectShareClick with the pair's string; the Int is unused.
 */
package app.program.comment

import com.hikvision.programlib.detail.QuaviNixDetailActivity

class ShareClickHandler(private val activity: QuaviNixDetailActivity) : (Pair<String, Int>) -> Unit {
    override fun invoke(data: Pair<String, Int>) {
        activity.trackEvent("APPProjectShareClick", data.first)
    }
}
