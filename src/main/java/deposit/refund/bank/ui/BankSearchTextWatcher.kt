/*
 * Drives the bank search on RefundBankActivity from the etBank field after each edit. It shows the
 * clear icon while there is text and asks the activity to search once the text reaches four
 * characters. Below that it only re-highlights the loaded list, or hides the list when the field
 * is empty.
 */
package deposit.refund.bank.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R
import com.hikvision.security.support.deposit.refundbank.RefundBankActivity

/**
 * 输入框搜索监听
 */
class BankSearchTextWatcher(private val activity: RefundBankActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val etBank = activity.findViewById<EditText>(R.id.etBank)

        if (!TextUtils.isEmpty(etBank.text)) {
            activity.findViewById<ImageView>(R.id.ivClear).visibility = View.VISIBLE
        } else {
            activity.findViewById<ImageView>(R.id.ivClear).visibility = View.INVISIBLE
        }
        // The length counts untrimmed characters, so "ab" followed by two spaces counts as four
        // and triggers a search.
        if (etBank.text.length >= 4) {
            activity.search()
        } else {
            if (etBank.text.isNotEmpty()) {
                // Shorter text only moves the highlight over the list already loaded, using the
                // trimmed text, and sends no request.
                activity.bankAdapter?.filter(etBank.text.trim().toString())
                activity.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.VISIBLE
            } else {
                activity.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.GONE
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

}
