/*
 * Lists the payment records passed in through the intent, with 1.0f spacing between rows. Item
 * clicks go to a handler built around this activity.
 */
package com.hikvision.b2b.order.record

import android.os.Bundle
import com.dalsabex.base.mvbase.BaseSupportActivity
import app.ui.decoration.VerticalSpaceDecoration
import com.hikvision.b2b.R
import com.hikvision.b2b.order.bean.PayRecordsBean
import order.trade.ui.ListCloseListener
import order.trade.ui.RecordItemClickHandler
import order.trade.ui.TradeRecordAdapter
import kotlinx.android.synthetic.main.b2b_activity_trade_record_list.*

class TradeRecordListActivity : BaseSupportActivity() {
    lateinit var adapter: TradeRecordAdapter
    private fun initRecyclerView() {
        header.setBackListener(ListCloseListener(this))
        // Uses the same key as TradeRecordDetailActivity, but here it reads a list rather than a
        // single record.
        val data = intent.getParcelableArrayListExtra<PayRecordsBean>("trade_record_key")
        val itemClick = RecordItemClickHandler(this)
        adapter = TradeRecordAdapter(data, itemClick)
        rv.addItemDecoration(VerticalSpaceDecoration(1.0f, true))
        rv.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.b2b_activity_trade_record_list)
        // Must follow setContentView, because the synthetic header and rv views are looked up in
        // the content view that it sets.
        initRecyclerView()
    }
}
