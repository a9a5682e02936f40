/*
 * Each invocation builds a new FingerprintAuthenticator for the count management activity, which
 * is passed in both argument places.
 */
package app.b2b.count.ui

import app.fingerprint.auth.FingerprintAuthenticator
import com.hikvision.security.support.b2b.activity.CountManageActivity

class FingerprintAuthenticatorProvider(private val countManageActivity: CountManageActivity) : () ->
FingerprintAuthenticator {

    override fun invoke(): FingerprintAuthenticator {
        return FingerprintAuthenticator(countManageActivity, countManageActivity)
    }
}
