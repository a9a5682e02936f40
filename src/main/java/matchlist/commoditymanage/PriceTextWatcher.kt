/*
 * Keeps the discount price field well formed while it has focus, and mirrors it into the discount
 * rate field as a percentage of the activity's originalPrice. Input is cut to two decimals and
 * reset to the commodity's ratePrice when above originalPrice. A stray leading zero is removed,
 * and a bare leading point gets a zero in front of it.
 */
package matchlist.commoditymanage

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.hikvision.matchlist.R
import com.hikvision.matchlist.history.commoditymanage.CommodityManageActivity
import com.orhanobut.logger.Logger

class PriceTextWatcher(private val activity: CommodityManageActivity) : TextWatcher {
    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable?) {
        Logger.t("CommodityManageActivity").d("文本1：$s")
        // Text set while another field, such as the rate field, has focus is not reprocessed here.
        if (!activity.findViewById<EditText>(R.id.etDiscountPrice).hasFocus()) return
        s?.run {
            if (this.isNotEmpty()) {
                if (this.contains(".")) {
                    val index = this.indexOf(".")

                    // More than two decimals are cut back, so "3.456" becomes "3.45".
                    if (this.length - 1 - index > 2) {
                        val newStr = this.subSequence(0, index + 3)

                        activity.findViewById<EditText>(R.id.etDiscountPrice).setText(newStr)

                        activity.findViewById<EditText>(R.id.etDiscountPrice).setSelection(newStr.length)
                    }

                    // A value above originalPrice is replaced with the commodity's ratePrice, and
                    // the rate field is left as it was.
                    if (!this.startsWith(".") && this.toString().toDouble() > activity.originalPrice) {
                        Logger.t("CommodityManageActivity").d("文本2：${activity.mCommodityBean.ratePrice}")
                        activity.setDiscountPrice(activity.mCommodityBean.ratePrice)
                        activity.findViewById<EditText>(R.id.etDiscountPrice).setSelection(activity.mCommodityBean.ratePrice.toString().length+1)
                        return
                    }

                    // A bare leading point is completed, so ".5" becomes "0.5". The new text fires
                    // this watcher again, which then updates the rate.
                    if (this.startsWith(".")) {
                        activity.findViewById<EditText>(R.id.etDiscountPrice).setText("0$this")
                        activity.findViewById<EditText>(R.id.etDiscountPrice)
                            .setSelection(this.length + 1)
                        return
                    }

                    // One leading zero before a multi-digit integer part is dropped, so "05.2"
                    // becomes "5.2".
                    if (this.length > 2 && this.startsWith("0") && index > 1) {
                        val newStr = this.subSequence(1, this.length)

                        activity.findViewById<EditText>(R.id.etDiscountPrice).setText(newStr)

                        activity.findViewById<EditText>(R.id.etDiscountPrice).setSelection(newStr.length)
                    }
                } else {
                    // Applies the same cap to whole numbers.
                    if (this.toString().toDouble() > activity.originalPrice) {
                        activity.setDiscountPrice(activity.mCommodityBean.ratePrice)
                        activity.findViewById<EditText>(R.id.etDiscountPrice)
                            .setSelection(activity.originalPrice.toString().length + 1)
                        return
                    }
                    // Strips a leading zero from whole numbers, so "07" becomes "7", keeping the
                    // caret at the end.
                    if (this.length > 1 && this.startsWith("0") && this[1].toString() != ".") {
                        activity.findViewById<EditText>(R.id.etDiscountPrice)
                            .setText(this.subSequence(1, this.length))
                        activity.findViewById<EditText>(R.id.etDiscountPrice)
                            .setSelection(this.length - 1)
                    }
                }
                // The rate is the price divided by originalPrice, times 100, shown with two
                // decimals. It is read back from the field so that earlier corrections count: a
                // price of 45 against 60 gives "75.00".
                activity.findViewById<EditText>(R.id.etDiscountRate).setText(
                    String.format(
                        "%.2f",
                        activity.findViewById<EditText>(R.id.etDiscountPrice).text.toString()
                            .toDouble() / activity.originalPrice * 100
                    )
                )

            } else {
                // Clearing the price shows a rate of 0.00.
                activity.findViewById<EditText>(R.id.etDiscountRate).setText("0.00")
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
