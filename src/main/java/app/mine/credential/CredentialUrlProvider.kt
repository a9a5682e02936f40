/*
 * Reads the credential URL from the launching intent's "credentialUrl" extra, giving null when
 * that extra is absent.
 */
package app.mine.credential

import com.hikvision.security.support.b2b.mine.cretential.CredentialViewActivity

internal class CredentialUrlProvider(
    private val activity: CredentialViewActivity,
) : () -> String? {
    override fun invoke(): String? = activity.intent.getStringExtra("credentialUrl")
}
