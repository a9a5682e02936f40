/*
 * Opens the web page activity through the router, configured by PrivacyPolicyPostcardConfig, on
 * any span click.
 */
package app.account.login

import android.view.View
import app.richtext.SpanBuilder
import app.router.navigateWithJob

object HikWebClickListener : SpanBuilder.OnSpanClickListener {

    override fun onClick(pos: Int, view: View?) {
        navigateWithJob("/home/HikWebActivity", PrivacyPolicyPostcardConfig)
    }
}
