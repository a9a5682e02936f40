/*
 * Returns the launching intent's unionId extra, or null when the intent or extra is absent.
 */
package app.account.login

import com.hikvision.account.new_login.RegisterActivity

class UnionIdProvider(val activity : RegisterActivity) : () -> String?{
    override fun invoke() = activity.intent?.getStringExtra("unionId")
}
