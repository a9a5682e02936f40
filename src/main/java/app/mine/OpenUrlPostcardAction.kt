/*
 * Postcard callback that adds ApiUrls.fsmUrl as the string extra named url.
 */
package app.mine

import app.server.config.ApiUrls
import com.alibaba.android.arouter.facade.Postcard

object OpenUrlPostcardAction: (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withString("url", ApiUrls.fsmUrl)
    }
}
