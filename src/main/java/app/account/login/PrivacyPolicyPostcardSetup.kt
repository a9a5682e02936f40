/*
 * Writes the privacy policy URL and a fixed page title into the postcard, the same extras as
 * PrivacyPolicyPostcardInit.
 */
package app.account.login

import com.alibaba.android.arouter.facade.Postcard
import app.server.config.ApiUrls

internal object PrivacyPolicyPostcardSetup : (Postcard) -> Unit {

    override fun invoke(p: Postcard) {
        p.withString("url", ApiUrls.privacyPolicyUrl)
        p.withString("title", "晨帆优选隐私政策")
    }
}
