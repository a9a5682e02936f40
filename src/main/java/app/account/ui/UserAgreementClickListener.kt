/*
 * On a tap of any span, opens the web route and lets UserAgreementRouteAction fill in its url and
 * title.
 */
package app.account.ui

import android.view.View
import app.richtext.SpanBuilder
import app.router.navigateWithJob

object UserAgreementClickListener : SpanBuilder.OnSpanClickListener {
    override fun onClick(index: Int, v: View) {
        navigateWithJob("/home/HikWebActivity") {
            UserAgreementRouteAction(this)
        }
    }
}
