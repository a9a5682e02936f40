/*
 * Supplies the fully qualified class name of the credential viewing activity on each call.
 */
package app.mine.credential

import com.hikvision.security.support.b2b.mine.cretential.CredentialViewActivity

internal object CredentialClassName : () -> String {
    override fun invoke(): String = CredentialViewActivity::class.java.name
}
