/*
 * Resolves the text_dark3 color resource to a color int through the wrapped view's own context.
 */
package app.ui.callbacks

import androidx.core.content.ContextCompat
import com.dalsabex.base.ui.R
import com.dalsabex.base.ui.widget.DiscountPriceTextView

class DiscountTextColorProvider(private val view: DiscountPriceTextView) : () -> Int{
    override fun invoke(): Int {
        return ContextCompat.getColor(view.context, R.color.text_dark3)
    }
}
