/*
 * Shows a non-cancelable dialog with a caller-supplied title, message and two button labels, and
 * reports button taps to a TextDialog.ButtonListener. All content is passed into the constructor
 * and applied in onCreate. The dialog closes itself before it calls either onCancel or onConfirm.
 */
package app.account.login

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.dialog.TextDialog
import com.hikvision.account.R

/**
 * description: 注册帐号提示弹出框
 */
class ConfirmDialog(
    private val mContext: Context,
    private val title: CharSequence,
    private val message: CharSequence,
    private val negativeText: CharSequence,
    private val positiveText: CharSequence,
    private val listener: TextDialog.ButtonListener,
) : Dialog(mContext, R.style.SplashDialog) {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.account_register_dialog)
        // The back key and outside touches cannot close the dialog, so only the two buttons can
        // dismiss it.
        setCancelable(false)
        window?.attributes?.let { attributes ->
            attributes.width = mContext.resources.displayMetrics.widthPixels * 270 / 375
            // The edited attributes are written back because changing the object alone does not
            // update the window.
            window?.attributes = attributes
        }
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvMessage).text = message
        // Without a movement method, links in the message text cannot be tapped.
        findViewById<TextView>(R.id.tvMessage).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tvCancel).text = negativeText
        findViewById<TextView>(R.id.tvConfirm).text = positiveText
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            // Both buttons dismiss before notifying the listener.
            dismiss()
            listener.onCancel()
        }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            dismiss()
            listener.onConfirm()
        }
    }
}
