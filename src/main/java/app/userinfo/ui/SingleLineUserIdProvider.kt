/*
 * Returns the "userid" int extra of the single-line screen's launching intent, or -1 when it is
 * absent.
 */
package app.userinfo.ui

import com.hikvision.ugc.userinfo.UGCCInfoEditSingleLineActivity

internal class SingleLineUserIdProvider(private val activity: UGCCInfoEditSingleLineActivity): () -> Int {
    override fun invoke(): Int=activity.intent.getIntExtra("userid", -1)
}
