/*
 * Fills route extras with the registration agreement URL and a fixed page title.
 */
package app.account.login

import com.alibaba.android.arouter.facade.Postcard
import app.server.config.ApiUrls

internal object UserAgreementPostcardInit : (Postcard) -> Unit {

    override fun invoke(p: Postcard) {
        p.withString("url", ApiUrls.registrationUrl)
        p.withString("title", "晨帆优选注册协议")
    }
}
