/*
 * Reads the unionId string extra from the activity's current intent on each call, yielding null
 * when the intent or the extra is absent.
 */
package app.account.login

import com.hikvision.account.new_login.BoundPhoneActivity

internal class BoundPhoneUnionIdProvider(val activity: BoundPhoneActivity) : () -> String? {

    override fun invoke(): String? = activity.intent?.getStringExtra("unionId")
}
