/*
 * Fills a router Postcard with "url" and "title" string extras for the privacy policy page.
 */
package app.account.privacy

import app.server.config.ApiUrls
import com.alibaba.android.arouter.facade.Postcard

object PrivacyPolicyRoute : (Postcard) -> Unit {

    override fun invoke(postcard: Postcard) {
        postcard.withString("url", ApiUrls.privacyPolicyUrl)
        postcard.withString("title", "星辰优选隐私政策")
    }
}
