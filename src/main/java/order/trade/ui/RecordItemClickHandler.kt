/*
 * Opens the detail screen for a tapped trade record. As a (PayRecordsBean) -> Unit function it
 * fits wherever such a callback is taken, and invoke simply delegates to openRecordDetail.
 */
package order.trade.ui

import android.content.Intent
import com.hikvision.b2b.order.bean.PayRecordsBean
import com.hikvision.b2b.order.record.TradeRecordDetailActivity
import com.hikvision.b2b.order.record.TradeRecordListActivity

class RecordItemClickHandler(private val activity: TradeRecordListActivity) : (PayRecordsBean) -> Unit {

    override fun invoke(record: PayRecordsBean) {
        openRecordDetail(record)
    }

    fun openRecordDetail(record: PayRecordsBean) {
        val intent = Intent(this.activity, TradeRecordDetailActivity::class.java)
        intent.putExtra("trade_record_key", record)
        this.activity.startActivity(intent)
    }
}
