/*
 * Returns the tvAdd TextView of the wrapped AmountAddSubtractView, searched by id on each call, or
 * null if absent.
 */
package app.ui.callbacks

import android.widget.TextView
import com.dalsabex.base.ui.R
import com.dalsabex.base.ui.widget.AmountAddSubtractView

class AddButtonProvider(private val view: AmountAddSubtractView) : () -> TextView?{
    override fun invoke(): TextView? {
        return view.findViewById(R.id.tvAdd)
    }
}
