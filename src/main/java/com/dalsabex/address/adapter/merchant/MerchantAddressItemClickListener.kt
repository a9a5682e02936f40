/*
 * Sends the tapped merchant address back as this page's OK result, using the id, province, city
 * and area keys, then closes the page.
 */
package com.dalsabex.address.adapter.merchant

import android.app.Activity
import android.content.Intent
import android.view.View
import com.dalsabex.address.select.merchant.MerchantAddressSelectActivity
import app.recycler.listener.OnItemClickListener

/**
 * C 商家地址项点击——选中地址并关闭页面。
 */
class MerchantAddressItemClickListener(private val activity: MerchantAddressSelectActivity) : OnItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        activity.addresses?.let { data ->
            val intent = Intent().apply {
                putExtra("id", data[position].id)
                putExtra("name", data[position].consignee)
                putExtra("mobile", data[position].phone)
                // The address extra holds only detailAddress, not the joined region names that the
                // dealer page sends.
                putExtra("address", data[position].detailAddress)
                putExtra("province", data[position].provinces)
                putExtra("city", data[position].city)
                putExtra("area", data[position].area)
            }
            activity.setResult(Activity.RESULT_OK, intent)
        }
        // Finishes even without a list, leaving the default canceled result.
        activity.finish()
    }
}
