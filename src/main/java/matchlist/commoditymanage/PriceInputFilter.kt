/*
 * Input filter for the discount price field that keeps at most two digits after the decimal point.
 * Text without a point passes unchanged.
 */
package matchlist.commoditymanage

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText
import com.hikvision.matchlist.R
import com.hikvision.matchlist.history.commoditymanage.CommodityManageActivity

class PriceInputFilter(private val activity: CommodityManageActivity) : InputFilter {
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
            // For example, with dest "12.34", typing at its end is refused and the caret is pushed
            // to the end.
            if (dest.length - 1 - dest.indexOf(".") >= 2 && (dest.length == dstart || (ss == "0" && dstart == 0))) {
                activity.findViewById<EditText>(R.id.etDiscountPrice)
                    .setSelection(dest.length)
            } else if (ss == "0" && dest.startsWith("0") && dest.length != dstart) {
            } else {
                return ss
            }
            // Both blocking branches end here, replacing the input with nothing.
            ss = ""
        }
        return ss
    }
}
