/*
 * Returns the "usertype" int extra from the single-line screen's launching intent, falling back to
 * -1 when it is missing.
 */
package app.userinfo.ui

import com.hikvision.ugc.userinfo.UGCCInfoEditSingleLineActivity

internal class SingleLineUserTypeProvider(private val activity: UGCCInfoEditSingleLineActivity): () -> Int {
    override fun invoke(): Int =activity.intent.getIntExtra("usertype", -1)
}
