package app.account.login

import android.view.View
import app.richtext.SpanBuilder.OnSpanClickListener
import app.router.navigateWithJob

/**
 * Opens the in-app web page when the span is clicked; the postcard setup supplies the page
 * arguments.
 */
internal object WebNavClickListener : OnSpanClickListener {

    override fun onClick(index: Int, widget: View) {
        navigateWithJob("/home/HikWebActivity", UserAgreementRouteArgs)
    }
}
