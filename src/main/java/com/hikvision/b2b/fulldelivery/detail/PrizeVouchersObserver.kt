/*
 * On each voucher list, retitles the shared reward dialog and submits the list to the voucher
 * adapter; a null list is passed straight to submitList.
 */
package com.hikvision.b2b.fulldelivery.detail

import android.text.SpannableString
import androidx.lifecycle.Observer
import com.hikvision.b2b.bean.PrizeVoucherBean
import com.hikvision.b2b.fulldelivery.view.BrisaRelDetailActivity

class PrizeVouchersObserver(private val activity: BrisaRelDetailActivity) : Observer<List<PrizeVoucherBean>> {
    override fun onChanged(list: List<PrizeVoucherBean>?) {
        activity.setDialogTitle(SpannableString("奖励优惠券"))
        activity.prizeVoucherAdapter.submitList(list)
    }
}
