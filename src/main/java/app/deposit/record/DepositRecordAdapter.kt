/*
 * Binds each deposit record row: its validity range, status, card name, amount, transaction type,
 * payment date, receipt amount, and an action button whose look and clickability follow
 * operateStatus. Each bind also attaches two listeners. The whole row opens the deposit detail,
 * and the action button opens a refund application through DepositRecordActionClickListener, which
 * reaches the adapter's context via itemContext.
 */
package app.deposit.record

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.recycler.adapter.BaseRecyclerAdapter
import com.hikvision.aop.R
import com.hikvision.security.support.bean.DepositRecord
import app.ui.recycler.ViewHolder
import java.text.SimpleDateFormat
import base.date.DateUtils

class DepositRecordAdapter(context: Context) :
    BaseRecyclerAdapter<DepositRecord>(R.layout.layout_item_deposit_record, context) {

    private val dateFormat = SimpleDateFormat("")

    // Lets the item click listener reach the base adapter's protected context
    val itemContext: Context
        get() = mContext

    override fun bind(holder: ViewHolder?, deposit: DepositRecord?) {
        // Validity is shown as start~end, and each half is formatted through
        // DateUtils.formatDateSafe.
        holder?.setText(
            R.id.validDate,
            "${DateUtils.formatDateSafe(dateFormat.parse(deposit?.yxqStartDate), "")}~${DateUtils.formatDateSafe(dateFormat.parse(deposit?.yxqEndDate), "")}"
        )
        holder?.setText(R.id.status, deposit?.statusStr)//保证金状态字符串
        holder?.setText(R.id.card_type, deposit?.vipName)//会员卡名字
        holder?.setText(R.id.amount, deposit?.amount.toString())//保证金金额
        holder?.setText(R.id.record_type, deposit?.transactionTypeStr)//交易类型
        holder?.setText(R.id.pay_date, "${DateUtils.formatDateSafe(DateUtils.parseDefaultDate(deposit?.payDate), "")}")
        val button = holder?.getView(R.id.tv_action) as Button?
        val text = holder?.getView(R.id.receiptAmount) as TextView?
        if (deposit?.receiptAmount!! > 0) {
            text?.text = deposit.receiptAmount.toString()
        } else {
            text?.text = ""
        }

    //    operateStatus 保证金记录操作状态
    when (deposit.operateStatus) {
        1 -> {
            button?.visibility = View.VISIBLE
            button?.text = ""
            button?.setBackgroundResource(R.color.color_f02c38)
            button?.isClickable = true
        }
        2 -> {
            button?.visibility = View.INVISIBLE
            button?.text = ""
            button?.setBackgroundResource(R.color.color_f8a0a5)
            button?.isClickable = false
        }
        3 -> {
            button?.visibility = View.VISIBLE
            button?.text = ""
            button?.setBackgroundResource(R.color.color_f02c38)
            button?.isClickable = true
        }
        4 -> {
            button?.visibility = View.INVISIBLE
        }
    }


        //whole 保证金详情
        holder?.itemView?.setOnClickListener(DepositRecordDetailClickListener(deposit))
        //status 退保申请
        val clStatus = holder?.getView(R.id.tv_action) as Button?
        clStatus?.setOnClickListener(DepositRecordActionClickListener(this, deposit))
    }
}
