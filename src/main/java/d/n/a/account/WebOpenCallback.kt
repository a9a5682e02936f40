/*
 * Stateless span click handler, shared as one object, that opens the web page route with a chat
 * URL built for the current user's phone number.
 */
package d.n.a.account

import android.view.View
import app.richtext.SpanBuilder
import app.server.config.ApiUrls
import app.account.AccountManager
import com.alibaba.android.arouter.launcher.ARouter

object WebOpenCallback : SpanBuilder.OnSpanClickListener {
    override fun onClick(position: Int, view: View?) {
        ARouter.getInstance().build("/home/HikWebActivity")
            .withString("url", ApiUrls.getChatUrlForUser(AccountManager.getPhoneNumber()))
            .navigation()
    }
}
