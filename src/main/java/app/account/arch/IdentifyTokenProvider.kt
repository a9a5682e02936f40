/*
 * Reads the token_data string extra from the activity's launch intent, or returns null when that
 * extra is absent.
 */
package app.account.arch

import com.hikvision.account.identify.IdentifyCertifyActivity

class IdentifyTokenProvider(private val activity: IdentifyCertifyActivity) : () -> String? {
    override fun invoke(): String? = activity.intent.getStringExtra("token_data")
}
