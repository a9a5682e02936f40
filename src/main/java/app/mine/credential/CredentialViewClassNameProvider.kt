/*
 * Supplies, as a zero-argument function, the fully qualified class name of CredentialViewActivity.
 */
package app.mine.credential

import com.hikvision.security.support.b2b.mine.cretential.CredentialViewActivity

internal object CredentialViewClassNameProvider : Function0<String> {
    override fun invoke(): String {
        return CredentialViewActivity::class.java.name
    }
}
