/*
 * Accepts a phone number only when it is non-empty and Validator.matchesPhone also returns true.
 */
package app.account.login

import android.text.TextUtils
import app.validation.Validator

object PhoneValidator {
    fun isPhoneValid(phone: String): Boolean {
        if (TextUtils.isEmpty(phone)) return false
        if (!Validator.matchesPhone(phone)) return false
        return true
    }
}
