package com.hikvision.b2b.order.record

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.dalsabex.base.mvbase.BaseSupportActivity
import com.hikvision.b2b.R
import app.binding.PayRecordBinding
import com.hikvision.b2b.order.bean.PayRecordsBean
import order.trade.ui.DetailCloseListener

class TradeRecordDetailActivity : BaseSupportActivity() {

    private fun bindTradeRecord() {
        // The detail screen shows one record, passed under the key the list screen uses for its
        // whole list.
        val records = intent.getParcelableExtra<PayRecordsBean>("trade_record_key")
        binding.payRecord = records
    }

    private lateinit var binding: PayRecordBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before bindTradeRecord runs, because both that method and the
        // header listener go through it.
        binding = DataBindingUtil.setContentView(this, R.layout.b2b_activity_trade_record_detail)
        bindTradeRecord()
        binding.headerBar.setBackListener(DetailCloseListener(this))
    }

}
