/*
 * Returns the "usertype" extra from the text screen's intent, defaulting to -1.
 */
package app.userinfo.ui

import com.hikvision.ugc.userinfo.UgcInfoTextActivity

internal class TextUserTypeProvider(private val activity: UgcInfoTextActivity): () -> Int {
    override fun invoke(): Int = activity.intent.getIntExtra("usertype", -1)
}
