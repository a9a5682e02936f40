/*
 * Lists the products passed in through the intent in a RecyclerView with 8f vertical spacing, and
 * closes through a listener on the header's back button.
 */
package com.hikvision.b2b.order.logistics

import android.os.Bundle
import com.dalsabex.base.mvbase.BaseSupportActivity
import app.ui.decoration.VerticalSpaceDecoration
import com.hikvision.b2b.R
import com.hikvision.b2b.order.bean.LogisticProductBean
import order.logistics.ui.LogisticProductAdapter
import order.logistics.ui.ProductActivityCloseListener
import kotlinx.android.synthetic.main.b2b_activity_traces_logistics_product.*

class TracesLogisticsProductActivity : BaseSupportActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.b2b_activity_traces_logistics_product)
        // Uses the same extra key as TracesLogisticsActivity, but here the list is read as
        // LogisticProductBean items, and it is null if the extra is absent.
        val data = intent.getParcelableArrayListExtra<LogisticProductBean>("logistics_record_key")
        rv.adapter = LogisticProductAdapter(data)
        rv.addItemDecoration(VerticalSpaceDecoration(8f, true))
        headerBar.setBackListener(ProductActivityCloseListener(this))

    }
}
