/*
 * Fills set-password route extras for the SMS login path: the action flag, the phone number
 * currently in the phone widget, and the smsUuid held by the callback.
 */
package app.account.login

import com.alibaba.android.arouter.facade.Postcard
import com.hikvision.account.R
import com.hikvision.account.new_login.PhoneNumberSmsWidget

internal class SetPasswordPostcardInit2(private val host: SetPasswordNavCallback) :
    (Postcard) -> Unit {

    override fun invoke(p: Postcard) {
        // Action 0 distinguishes this path from the forgot-password one, which sends 1.
        p.withInt("action", 0)
        val phoneNumberText = host.activity.findViewById<PhoneNumberSmsWidget>(
            R.id.phoneSmsWidget).phoneNumberText
        p.withString("phone", phoneNumberText)
        p.withString("smsUuid", host.smsUuid)
    }
}
