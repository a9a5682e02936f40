/*
 * Reads the contentId int extra from the activity's launching intent, or -1 when the extra is
 * absent.
 */
package app.program.comment

import com.hikvision.programlib.detail.QuaviNixDetailActivity

class ContentIdProvider(private val activity: QuaviNixDetailActivity) : () -> Int {
    override fun invoke(): Int =
        activity.intent.getIntExtra("contentId", -1)
}
