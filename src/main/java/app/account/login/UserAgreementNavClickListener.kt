/*
 * Stateless span click handler that opens the web screen route with registration agreement extras,
 * ignoring the clicked index and view.
 */
package app.account.login

import android.view.View
import app.richtext.SpanBuilder.OnSpanClickListener
import app.router.navigateWithJob

internal object UserAgreementNavClickListener : OnSpanClickListener {

    override fun onClick(index: Int, widget: View) {
        navigateWithJob("/home/HikWebActivity", UserAgreementPostcardInit)
    }
}
