/*
 * Stateless span click handler that opens the web screen route with privacy policy extras,
 * ignoring the clicked span's index and view.
 */
package app.account.login

import android.view.View
import app.richtext.SpanBuilder.OnSpanClickListener
import app.router.navigateWithJob

internal object PrivacyPolicyNavClickListener : OnSpanClickListener {

    override fun onClick(index: Int, widget: View) {
        navigateWithJob("/home/HikWebActivity", PrivacyPolicyPostcardInit)
    }
}
