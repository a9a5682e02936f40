/*
 * Returns the "userid" extra from the text screen's intent, defaulting to -1.
 */
package app.userinfo.ui

import com.hikvision.ugc.userinfo.UgcInfoTextActivity

internal class TextUserIdProvider(private val activity: UgcInfoTextActivity): () -> Int {
    override fun invoke(): Int = activity.intent.getIntExtra("userid", -1)
}
