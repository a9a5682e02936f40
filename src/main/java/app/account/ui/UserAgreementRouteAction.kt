/*
 * Fills a web route's Postcard with the registration agreement address and a page title.
 */
package app.account.ui

import com.alibaba.android.arouter.facade.Postcard
import app.server.config.ApiUrls

object UserAgreementRouteAction : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withString("url", ApiUrls.registrationUrl)
        // The title is Chinese for "Example Mall Registration Agreement".
        postcard.withString("title", "示例商城注册协议")
    }
}
