/*
 * Fills route extras with the privacy policy URL and a fixed title, keeping no state between
 * calls.
 */
package app.account.login

import com.alibaba.android.arouter.facade.Postcard
import app.server.config.ApiUrls

internal object PrivacyPolicyPostcardInit : (Postcard) -> Unit {

    override fun invoke(p: Postcard) {
        p.withString("url", ApiUrls.privacyPolicyUrl)
        p.withString("title", "晨帆优选隐私政策")
    }
}
