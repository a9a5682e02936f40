/*
 * On each product list, retitles the shared reward dialog and submits the list to the product
 * adapter; a null list is passed straight to submitList.
 */
package com.hikvision.b2b.fulldelivery.detail

import android.text.SpannableString
import androidx.lifecycle.Observer
import com.hikvision.b2b.bean.TaskPrizeProductBean
import com.hikvision.b2b.fulldelivery.view.BrisaRelDetailActivity

class TaskPrizeProductsObserver(private val activity: BrisaRelDetailActivity) : Observer<List<TaskPrizeProductBean>> {
    override fun onChanged(list: List<TaskPrizeProductBean>?) {
        activity.setDialogTitle(SpannableString("奖励商品"))
        activity.prizeProductAdapter.submitList(list)
    }
}
