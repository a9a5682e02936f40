/*
 * Reads the submit_order_result extra into purchaseResult and fills in the order number and
 * creation time from it; without the extra, both texts stay as the layout has them. The detail
 * button navigates to the order screen with a SubmitSuccessRouteInitializer built from this
 * activity, then finishes. The back button and the list button share SubmitSuccessCloseListener.
 */
package com.hikvision.grouppurchase.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.grouppurchase.databinding.AbstractOrderSubmitBinding
import app.router.navigateWithJob
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvbase.BaseSupportActivity
import com.hikvision.grouppurchase.R
import com.hikvision.grouppurchase.bean.PurchaseResultBean
import grouppurchase.order.SubmitSuccessCloseListener
import grouppurchase.order.SubmitSuccessRouteInitializer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shown after a group-purchase order is submitted: order number and time, a way to the order
 * detail and back to the list.
 */
@Route(path = "/grouppurchase/GroupPurchaseSubmitSuccessActivity")
class GroupPurchaseSubmitSuccessActivity : BaseSupportActivity() {

    /**
     * Public and nullable; it stays null when the intent carries no result.
     */
    var purchaseResult: PurchaseResultBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        val binding = DataBindingUtil.setContentView<AbstractOrderSubmitBinding>(
            this, R.layout.group_purchase_activity_submit_success
        )
        purchaseResult = intent.getParcelableExtra("submit_order_result")
        binding.appHeader.setTitle("提交成功")
        binding.appHeader.setBackListener(SubmitSuccessCloseListener(this))
        purchaseResult?.let {
            binding.tvOrderNumber.text = "订单编号：${it.sid}"
            // Date reads gmtCreate as epoch milliseconds, and the text is formatted in the
            // device's default time zone, so 0 gives 1970-01-01 00:00:00 on a UTC device.
            binding.tvOrderCreateTime.text = "下单时间：" +
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(it.gmtCreate))
        }
        binding.btnOrderDetail.setOnClickListener {
            // finish is called right after navigateWithJob returns, so this screen closes once the
            // navigation has been started.
            navigateWithJob("/grouppurchase/GroupPurchaseOrderActivity", SubmitSuccessRouteInitializer(this))
            finish()
        }
        binding.btnGroupPurchaseList.setOnClickListener(SubmitSuccessCloseListener(this))
    }
}
