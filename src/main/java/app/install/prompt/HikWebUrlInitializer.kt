/*
 * Single-instance function that sets a router Postcard's "url" extra to ApiUrls.fsmUrl;
 * openWebOrLogin passes it into navigation.
 */
package app.install.prompt

import app.server.config.ApiUrls
import com.alibaba.android.arouter.facade.Postcard

internal object HikWebUrlInitializer : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        applyUrl(postcard)
    }

    private fun applyUrl(postcard: Postcard) {
        postcard.withString("url", ApiUrls.fsmUrl)
    }
}
