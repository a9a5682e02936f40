/*
 * Keeps only the incoming characters that, tested one at a time, match the activity's
 * taxNoPattern; all other characters are dropped.
 */
package invoiceinfo

import android.text.InputFilter
import android.text.Spanned
import com.hikvision.security.support.mall.buy.invoiceinfo.InvoiceInfoFillActivity

class InvoiceInputFilter(private val activity: InvoiceInfoFillActivity) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): StringBuilder {
        val builder = StringBuilder()
        // Scans only the range from start until end.
        for (i in start until end) {
            val cur = source[i]
            if (activity.taxNoPattern.matcher(cur.toString()).find()) {
                builder.append(cur)
            }
        }
        // The result is never null, so the built text always replaces the insertion; an empty
        // result rejects it entirely.
        return builder
    }

}
