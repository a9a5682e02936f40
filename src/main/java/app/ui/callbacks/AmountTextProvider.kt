/*
 * Returns the tvAmount TextView found by id inside the wrapped AmountAddSubtractView on each call,
 * or null if absent.
 */
package app.ui.callbacks

import android.widget.TextView
import com.dalsabex.base.ui.R
import com.dalsabex.base.ui.widget.AmountAddSubtractView

class AmountTextProvider(private val view: AmountAddSubtractView) : () -> TextView?{
    override fun invoke(): TextView? {
        return view.findViewById(R.id.tvAmount)
    }
}
