/*
 * On a long click, offers to paste the clipboard text into a VerificationCodeInput when that text
 * matches the input's code pattern, and asks for confirmation with a ConfirmDialog.
 */
package app.databinding2.widget

import android.view.View
import android.widget.EditText

import app.dialog.ConfirmDialog
import com.hikvision.security.support.R
import com.hikvision.security.support.widget.VerificationCodeInput

class VerificationCodeLongClickListener(private val input: VerificationCodeInput) :
    View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        val clipText = VerificationCodeInput.getClipTextOf(input)
        // matches() requires the whole clip text to fit the pattern; a partial match shows no
        // dialog.
        if (VerificationCodeInput.getCodePattern(input).matcher(clipText).matches()) {
            val dialog = ConfirmDialog(input.context, false)
            dialog.setContent("是否粘贴内容?", true)
            dialog.hideTitle()
            dialog.setRightText("是")
            dialog.setLeftText("取消")
            dialog.show()
            dialog.getLeftButton().setOnClickListener {
                dialog.dismiss()
            }
            dialog.getRightButton().setOnClickListener {
                dialog.dismiss()
                input.findViewById<EditText>(R.id.editText).setText(clipText)
            }
        }
        // Returning false leaves the long click unconsumed, so the view's own long-press handling
        // still runs.
        return false
    }
}
