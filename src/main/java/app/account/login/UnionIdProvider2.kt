/*
 * Returns the "unionId" extra from the activity's intent. It gives null when there is no intent or
 * no such extra.
 */
package app.account.login

import com.hikvision.account.new_login.SetPasswordActivity

class UnionIdProvider2(val activity: SetPasswordActivity) : () -> String? {
    override fun invoke(): String? {
        activity.also {
            it.intent?.let {
                // This non-local return leaves invoke directly from inside the let lambda.
                return it.getStringExtra("unionId")
            }
        }
        return null
    }

}
