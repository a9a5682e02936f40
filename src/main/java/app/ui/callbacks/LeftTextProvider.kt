/*
 * Fetches tvLeft from the dialog that AmountAddSubtractView.getAlertDialogOf(view) returns; the !!
 * throws if that id is missing.
 */
package app.ui.callbacks

import android.widget.TextView
import com.dalsabex.base.ui.R
import com.dalsabex.base.ui.widget.AmountAddSubtractView

class LeftTextProvider(private val view: AmountAddSubtractView) : () -> TextView{
    override fun invoke(): TextView {
        return AmountAddSubtractView.getAlertDialogOf(view).findViewById<TextView>(R.id.tvLeft)!!
    }
}
