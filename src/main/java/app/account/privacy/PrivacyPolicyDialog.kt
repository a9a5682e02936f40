/*
 * Builds and shows the privacy consent dialog on the top activity. Its message is the privacy
 * content string with two clickable blue ranges, one opening the user agreement and one the
 * privacy policy. Its buttons lead to the caller's agree callback or to closing every activity.
 */
package app.account.privacy

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.view.GravityCompat
import app.activity.ActivityStack
import app.dialog.TextDialog
import app.ui.resources.getAppString
import com.hikvision.account.R

object PrivacyPolicyDialog {

    fun rejectPrivacy() {
        ActivityStack.getInstance().finishAll()
    }

    fun buildPrivacyText(): SpannableString {
        return SpannableString(getAppString(R.string.account_privacy_content)).apply {
            // Offsets 10–16 and 17–23 are fixed character indices into the resource string, so any
            // change to that text must move them; ends are exclusive, giving six characters each.
            // A string shorter than 23 characters makes setSpan throw.
            setSpan(
                UserAgreementSpan(),
                10,
                16,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Color comes from this separate span because the clickable spans override
            // updateDrawState without applying link color.
            setSpan(
                ForegroundColorSpan(0xFF0000FF.toInt()),
                10,
                16,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                PrivacyPolicySpan(),
                17,
                23,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(ForegroundColorSpan(0xFF0000FF.toInt()), 17, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun showPrivacyDialog(agree: () -> Unit) {
        val activity = ActivityStack.getInstance().getTopActivity()
        val listener = PrivacyDialogListener(agree)
        TextDialog(activity, listener).withTitle(getAppString(R.string.account_privacy_title))
            .withMessage(buildPrivacyText())
            .withGravity(GravityCompat.START)
            .withCancelText("暂不使用")
            .withConfirmText("同意")
            .show()
    }
}
