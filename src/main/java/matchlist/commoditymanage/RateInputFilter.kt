/*
 * Applies the same two-decimal guard as PriceInputFilter to the discount rate field, moving that
 * field's caret when input is refused.
 */
package matchlist.commoditymanage

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText
import com.hikvision.matchlist.R
import com.hikvision.matchlist.history.commoditymanage.CommodityManageActivity

class RateInputFilter(private val activity: CommodityManageActivity) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var ss = source
        if (dest.contains(".")) {
            // For example, with dest "12.50", a keystroke at its end is refused.
            if (dest.length - 1 - dest.indexOf(".") >= 2 && (dest.length == dstart || (ss == "0" && dstart == 0))) {
                activity.findViewById<EditText>(R.id.etDiscountRate)
                    .setSelection(dest.length)
            } else if (ss == "0" && dest.startsWith("0") && dest.length != dstart) {
            } else {
                // Any other insertion, such as a non-zero digit before the point, is accepted
                // unchanged.
                return ss
            }
            ss = ""
        }
        return ss
    }
}
