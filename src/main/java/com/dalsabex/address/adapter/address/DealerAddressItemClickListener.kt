/*
 * Turns a tap on a dealer address row into this page's OK result, then closes the page. It reads
 * the row from the activity's addresses list by position, so that list must be in the same order
 * as the adapter's rows.
 */
package com.dalsabex.address.adapter.address

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.dalsabex.address.select.b2b.DealerAddressSelectActivity
import app.recycler.listener.OnItemClickListener

/**
 * 经销商地址列表项点击——选中地址并关闭页面。
 */
class DealerAddressItemClickListener(private val activity: DealerAddressSelectActivity) : OnItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        activity.addresses?.let { data ->
            val intent = Intent().apply {
                putExtra("addressId", data[position].id)
                putExtra("name", data[position].userName)
                // Falls back to the phone field when mobile is null or empty.
                putExtra("mobile", if (TextUtils.isEmpty(data[position].mobile)) data[position].phone else data[position].mobile)
                // Joins province, city, district and detail address with no separator between
                // them.
                putExtra("address", StringBuffer().append(data[position].provinceName).append(data[position].cityName)
                    .append(data[position].districtName).append(data[position].address).toString())
                putExtra("provinceName", data[position].provinceName)
                putExtra("cityName", data[position].cityName)
                putExtra("districtName", data[position].districtName)
                putExtra("detailAddress", data[position].address)
            }
            activity.setResult(Activity.RESULT_OK, intent)
        }
        // Finishes even when addresses is null. In that case no result is set, and the caller
        // receives the default canceled result.
        activity.finish()
    }
}
