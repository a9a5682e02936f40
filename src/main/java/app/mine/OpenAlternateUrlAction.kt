/*
 * Postcard callback that adds ApiUrls.orderUrl as the string extra named url.
 */
package app.mine

import app.server.config.ApiUrls
import com.alibaba.android.arouter.facade.Postcard

object OpenAlternateUrlAction: (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withString("url", ApiUrls.orderUrl)
    }
}
