/*
 * Fetches etAmount from the dialog that AmountAddSubtractView.getAlertDialogOf(view) returns; the
 * !! throws if that id is missing.
 */
package app.ui.callbacks

import android.widget.EditText
import com.dalsabex.base.ui.R
import com.dalsabex.base.ui.widget.AmountAddSubtractView

class AmountEditTextProvider(private val view: AmountAddSubtractView) : () -> EditText{
    override fun invoke(): EditText {
        return AmountAddSubtractView.getAlertDialogOf(view).findViewById<EditText>(R.id.etAmount)!!
    }
}
