/*
 * Recycler adapter for bank search results that greys the first match of the current search key in
 * each bank name. filterList replaces data and key together, while filter changes only the key and
 * redraws. convert builds the highlighted name and a click listener for each row.
 */
package deposit.refund.bank.ui

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import com.hikvision.aop.R
import com.hikvision.security.support.bean.DepositBank
import java.util.regex.Matcher
import java.util.regex.Pattern

class BankSearchAdapter(private val context: Context, val listener: OnBankSelectedListener?) :
        BaseRecyclerAdapter<DepositBank>(R.layout.item_bank_list, context) {
    private var searchKey: String = ""

    /**
     * 设置列表数据及高亮关键字
     */
    fun filterList(list: MutableList<DepositBank>?, key: String) {
        searchKey = key
        setData(list)
    }

    //更新高亮关键字并刷新
    fun filter(value: String) {
        searchKey = value
        notifyDataSetChanged()
    }


    override fun convert(holder: ViewHolder?, t: DepositBank?) {
        // These !! mean a null item or a null bankName throws here.
        val bank = t!!
        val bankNameStr = bank.bankName!!
        var matcher: Matcher
        //搜索几个字符就高亮几个字符
        var patternString: String?
        patternString = searchKey
        val style = SpannableString(bankNameStr)
        // Pattern.quote makes the key match literally, so characters such as ( or . in a search
        // are not read as regex syntax.
        val pattern = Pattern.compile(Pattern.quote(patternString))
        matcher = pattern.matcher(style)
        // Only the first occurrence is coloured: key 农业 in 中国农业银行 greys the span from index 2 to
        // 4.
        if (matcher.find()) {
            style.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_999999)),
                    matcher.start(),
                    matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        holder?.setText(R.id.tvBankListItem, style)
        if (holder != null) {
            // A fresh listener is made on each bind and reads adapterPosition when clicked, not
            // when bound.
            holder.itemView?.setOnClickListener(BankItemClickListener(this, holder))
        }
    }

    interface OnBankSelectedListener {
        fun onBankSelected(bank: DepositBank?)
    }


}
