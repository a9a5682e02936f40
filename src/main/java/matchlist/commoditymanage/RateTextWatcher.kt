/*
 * Mirrors PriceTextWatcher for the discount rate field. While that field has focus, it trims input
 * to two decimals, caps it at 300, and fixes leading zeros or a bare point. It then converts the
 * rate into a discount price and passes it to the activity's setDiscountPrice.
 */
package matchlist.commoditymanage

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.hikvision.matchlist.R
import com.hikvision.matchlist.history.commoditymanage.CommodityManageActivity

class RateTextWatcher(private val activity: CommodityManageActivity) : TextWatcher {
    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable?) {
        // Only edits in the focused rate field are processed; updates pushed from elsewhere return
        // early.
        if (!activity.findViewById<EditText>(R.id.etDiscountRate).hasFocus()) return
        s?.run {
            if (this.isNotEmpty()) {
                if (this.contains(".")) {
                    val index = this.indexOf(".")

                    // Cuts the rate to two decimals, so "12.345" becomes "12.34".
                    if (this.length - 1 - index > 2) {
                        val newStr = this.subSequence(0, index + 3)

                        activity.findViewById<EditText>(R.id.etDiscountRate).setText(newStr)

                        activity.findViewById<EditText>(R.id.etDiscountRate).setSelection(newStr.length)
                    }

                    // Anything above 300 becomes "300.00" with the caret after its sixth
                    // character, and no price update follows.
                    if (!this.startsWith(".") && this.toString().toDouble() > 300) {
                        activity.findViewById<EditText>(R.id.etDiscountRate).setText("300.00")
                        activity.findViewById<EditText>(R.id.etDiscountRate).setSelection(6)
                        return
                    }

                    // ".5" becomes "0.5", and the resulting change re-enters this watcher, which
                    // then sets the price.
                    if (this.startsWith(".")) {
                        activity.findViewById<EditText>(R.id.etDiscountRate).setText("0$this")
                        activity.findViewById<EditText>(R.id.etDiscountRate)
                            .setSelection(this.length + 1)
                        return
                    }

                    // Drops one leading zero before a multi-digit integer part, so "012.5" becomes
                    // "12.5".
                    if (this.length > 2 && this.startsWith("0") && index > 1) {
                        val newStr = this.subSequence(1, this.length)

                        activity.findViewById<EditText>(R.id.etDiscountRate).setText(newStr)

                        activity.findViewById<EditText>(R.id.etDiscountRate).setSelection(newStr.length)
                    }
                } else {
                    if (this.toString().toDouble() > 300) {
                        activity.findViewById<EditText>(R.id.etDiscountRate).setText("300.00")
                        activity.findViewById<EditText>(R.id.etDiscountRate).setSelection(6)
                        return
                    }
                    // Whole numbers lose a leading zero, so "05" becomes "5".
                    if (this.length > 1 && this.startsWith("0") && this[1].toString() != ".") {
                        activity.findViewById<EditText>(R.id.etDiscountRate)
                            .setText(this.subSequence(1, this.length))
                        activity.findViewById<EditText>(R.id.etDiscountRate)
                            .setSelection(this.length - 1)
                    }
                }
                // The price is the rate times originalPrice divided by 100, read from the
                // corrected field: a rate of 80 with an originalPrice of 50 gives 40.0.
                val discountPrice =
                    activity.findViewById<EditText>(R.id.etDiscountRate).text.toString()
                        .toDouble() * activity.originalPrice / 100
                activity.setDiscountPrice(discountPrice)
            } else {
                // An empty rate writes "0.00" into the price field directly.
                activity.findViewById<EditText>(R.id.etDiscountPrice).setText("0.00")
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
