/*
 * Shows SignGuideDialog anchored to ivSignIn the first time it runs. The preference defaults to
 * true and is set to false after the dialog is shown, so later runs do nothing.
 */
package app.home.found

import android.widget.ImageView
import app.cache.PrefsHelper
import app.guide.SignGuideDialog
import com.hikvision.security.support.R

class SignGuideRunnable(private val fragment: FoundFragment) : Runnable {
    override fun run() {
        val signGuideFirst = PrefsHelper.getBoolean("SP_KEY_SIGN_GUIDE_FIRST", true)
        if (signGuideFirst) {
            val context = fragment.context!!
            val signIn = fragment.requireView().findViewById<ImageView>(R.id.ivSignIn)
            val signGuideDialog = SignGuideDialog(context, signIn)
            signGuideDialog.show()
            PrefsHelper.putBoolean("SP_KEY_SIGN_GUIDE_FIRST", false)
        }
    }
}
