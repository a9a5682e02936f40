/*
 * Shows a titled single-field input dialog. Its cancel button only dismisses it, and its confirm
 * button, through ConfirmClickListener, passes non-blank trimmed text to listener.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.dalsabex.base.ui.R

/**
 *Description: 一般输入弹窗
 */
class InputDialog(
    private val mContext: Context,
    val title: String,
    val listener: (inputNo: String) -> Unit
) : Dialog(mContext, R.style.SplashDialog) {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.dialog_edittext)

        val window: Window? = window

        val attrs: WindowManager.LayoutParams? = window?.attributes

        if (attrs != null) {
            // Width is 270/375 of screen width; on a 1080-pixel screen, 1080*270/375 gives 777 by
            // integer division.
            attrs.width = mContext.resources.displayMetrics.widthPixels * 270 / 375
        }
        window?.attributes = attrs
        // These views come from dialog_edittext, so those ids must exist in that layout.
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(DismissClickListener(this))
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener(ConfirmClickListener(this))
    }
}
