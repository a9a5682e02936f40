/*
 * Lists payment trade records, binding each PayRecordsBean to an inflated row and wiring row
 * clicks. On each bind a new RecordClickListener captures that position's record and routes clicks
 * back to the itemClick function passed into the constructor. The holder shows the type, the
 * finish time, and an amount whose source and status label depend on tradeType.
 */
package order.trade.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateUtils
import app.ui.view.setVisibility
import com.hikvision.b2b.R
import com.hikvision.b2b.order.bean.PayRecordsBean
import java.text.SimpleDateFormat
import java.util.Locale

class TradeRecordAdapter(
    private val records: List<PayRecordsBean>,
    val itemClick: (PayRecordsBean) -> Unit,
) : RecyclerView.Adapter<TradeRecordAdapter.TradeRecordViewHolder>() {

    override fun getItemCount(): Int {
        return records.size
    }

    override fun onBindViewHolder(holder: TradeRecordViewHolder, position: Int) {
        val record: PayRecordsBean = records[position]
        holder.bind(record)
        // The listener is replaced on every bind, so a recycled row reports the record it now
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener(RecordClickListener(this, record))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TradeRecordViewHolder {
        return TradeRecordViewHolder.createViewHolder(parent)
    }

    class TradeRecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val typeView: TextView = itemView.findViewById(R.id.tvTradeType)
        private val timeView: TextView = itemView.findViewById(R.id.tvTradeTime)
        private val amountView: TextView = itemView.findViewById(R.id.tvTradeAmount)
        private val statusView: TextView = itemView.findViewById(R.id.tvTradeStatus)

        @SuppressLint("SetTextI18n")
        fun bind(item: PayRecordsBean) {
            typeView.text = "交易类型 • " + item.tradeTypeName
            // The time uses a pattern of month, day, hours and minutes in the default locale.
            timeView.text = DateUtils.format2(item.finishTime, SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault()))
            // tradeType 1 shows formatAmount with the status hidden but still taking its space;
            // any other value shows the refund amount and the status name. Both branches set the
            // visibility, so a recycled row never keeps the previous record's status state.
            if (1 == item.tradeType) {
                amountView.text = item.formatAmount()
                setVisibility(statusView, View.INVISIBLE)
            } else {
                amountView.text = item.formatRefundAmount()
                setVisibility(statusView, View.VISIBLE)
                statusView.text = item.tradeStatusName
            }
        }

        companion object {
            fun createViewHolder(parent: ViewGroup): TradeRecordViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val viewGroup = inflater.inflate(R.layout.b2b_trade_record_list_item, parent, false)
                return TradeRecordViewHolder(viewGroup)
            }
        }
    }


}
