/*
 * Hands back whatever AlertDialog AmountAddSubtractView.getDialogOf returns for the wrapped view,
 * as a no-argument function.
 */
package app.ui.callbacks

import androidx.appcompat.app.AlertDialog
import com.dalsabex.base.ui.widget.AmountAddSubtractView

class DialogProvider(private val view: AmountAddSubtractView) : () -> AlertDialog{
    override fun invoke(): AlertDialog {
        return AmountAddSubtractView.getDialogOf(view)
    }
}
