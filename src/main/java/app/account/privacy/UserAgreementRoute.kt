package app.account.privacy

import app.server.config.ApiUrls
import com.alibaba.android.arouter.facade.Postcard

/**
 * Fills the web page postcard with the registration agreement URL and its title.
 */
object UserAgreementRoute : (Postcard) -> Unit {

    override fun invoke(postcard: Postcard) {
        postcard.withString("url", ApiUrls.registrationUrl)
        postcard.withString("title", "星辰优选注册协议")
    }
}
