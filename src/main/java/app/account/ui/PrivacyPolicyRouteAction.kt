/*
 * Fills a web route's Postcard with the privacy policy address and a page title.
 */
package app.account.ui

import com.alibaba.android.arouter.facade.Postcard
import app.server.config.ApiUrls

object PrivacyPolicyRouteAction : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withString("url", ApiUrls.privacyPolicyUrl)
        // The title is Chinese for "Example Mall Privacy Policy".
        postcard.withString("title", "示例商城隐私政策")
    }
}
