/*
 * Puts the registration agreement URL and a fixed title into route extras; unlike its siblings it
 * is public.
 */
package app.account.login

import com.alibaba.android.arouter.facade.Postcard
import app.server.config.ApiUrls

object UserAgreementPostcardSetup : (Postcard) -> Unit {

    override fun invoke(p: Postcard) {
        p.withString("url", ApiUrls.registrationUrl)
        p.withString("title", "晨帆优选注册协议")
    }
}
