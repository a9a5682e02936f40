/*
 * Binds one audit operation per row of the audit progress list: the result, role and content text,
 * the row's colours, and the date and time of the operation. The row at position 0 is highlighted
 * in distinct colours and every later row is greyed out. The date cell and the time cell both come
 * from the same timestamp string.
 */
package app.deposit.auditprogress

import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.hikvision.aop.R
import com.hikvision.security.support.bean.DepositAuditProgress.Operate
import app.recycler.adapter.BaseRecyclerAdapter
import app.ui.recycler.ViewHolder
import java.text.SimpleDateFormat

class AuditProgressOperateBinder(
    private val context: Context
) : BaseRecyclerAdapter<Operate>(R.layout.layout_item_audit_operate, context) {
    /**
     * Parses each operation's dataDate. The server string must match this pattern, or parse throws
     * a ParseException and the row fails to bind.
     */
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private val dateFormat = SimpleDateFormat("")
    private val timeFormat = SimpleDateFormat("")
    override fun bind(holder: ViewHolder?, t: Operate?) {
        holder?.setText(R.id.tv_operate, t?.resultstr)
        holder?.setText(R.id.tv_role, t?.roleStr)
        holder?.setText(R.id.tv_content, t?.options)
        // Only position 0 gets the emphasised colours. Because row views are recycled, the else
        // branch must reset the colours on every other row, or a reused first row would stay
        // highlighted.
        if (holder?.getItemPosition() == 0){
            holder.setTextColor(R.id.tv_operate, ContextCompat.getColor(context, R.color.red_f02c38))
            holder.setTextColor(R.id.tv_role, ContextCompat.getColor(context, R.color.translucent_000000))
            holder.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.gray_333333))
        } else {
            holder?.setTextColor(R.id.tv_operate, ContextCompat.getColor(context, R.color.gray_999999))
            holder?.setTextColor(R.id.tv_role, ContextCompat.getColor(context, R.color.gray_999999))
            holder?.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.gray_999999))
        }
        // A null or empty dataDate clears both cells, so a recycled row does not keep a previous
        // item's date and time.
        if (!TextUtils.isEmpty(t?.dataDate)){
            holder?.setText(R.id.tv_date, dateFormat.format(dateTimeFormat.parse(t?.dataDate)))
            holder?.setText(R.id.tv_time, timeFormat.format(dateTimeFormat.parse(t?.dataDate)))
        } else{
            holder?.setText(R.id.tv_date, "")
            holder?.setText(R.id.tv_time, "")
        }
    }
}
