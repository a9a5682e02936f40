/*
 * Shows a group purchase's products from the launching intent. The step labels come from the first
 * product's gradientPrice list, and the products go to ProductItemAdapter. Both adapters get the
 * current_step extra, 0 when absent, so each can mark the step in effect.
 */
package com.hikvision.grouppurchase.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.grouppurchase.ui.ProductItemAdapter
import app.grouppurchase.ui.ProductStepAdapter
import com.dalsabex.base.mvbase.BaseSupportActivity
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.hikvision.grouppurchase.R
import com.hikvision.grouppurchase.bean.GroupPurchaseProductVo
import grouppurchase.order.DashedLineItemDecoration
import grouppurchase.order.ProductActivityCloseListener

/**
 * The products of one group purchase: the price steps on top (the current one marked) and each
 * product with its step prices below.
 */
class GroupPurchaseProductActivity : BaseSupportActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skips all setup when the activity is already finishing after super.onCreate.
        if (isFinishing) return
        setContentView(R.layout.group_purchase_activity_product)
        val currentStep = intent.getIntExtra("current_step", 0)
        // A missing product_list extra becomes an empty list, so the screen still opens, with both
        // lists empty.
        val products = intent.getParcelableArrayListExtra<GroupPurchaseProductVo>("product_list")
            ?: arrayListOf()
        findViewById<AppHeaderBar>(R.id.ahbHeaderBar).apply {
            setTitle("拼团商品")
            setBackListener(ProductActivityCloseListener(this@GroupPurchaseProductActivity))
        }
        // The first product's steps label the top row for all products; with no products there are
        // no step labels.
        val steps = products.firstOrNull()?.gradientPrice.orEmpty()
        findViewById<RecyclerView>(R.id.rvTop).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(DashedLineItemDecoration(this@GroupPurchaseProductActivity))
            adapter = ProductStepAdapter(context, currentStep).apply {
                // Each step becomes a label built from its num, so num 5 gives 满5件.
                setData(steps.map { "满${it.num}件" })
            }
        }
        findViewById<RecyclerView>(R.id.rvBottom).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ProductItemAdapter(context, currentStep).apply { setData(products) }
        }
    }
}
