/*
 * Hands the scale steps of each observed prize list to the activity's adapter; a null bean passes
 * null to setData.
 */
package com.hikvision.b2b.fulldelivery.detail

import androidx.lifecycle.Observer
import com.hikvision.b2b.bean.MomentPrizeListBean
import com.hikvision.b2b.fulldelivery.view.BrisaRelDetailActivity

class MomentPrizeListObserver(private val activity: BrisaRelDetailActivity) : Observer<MomentPrizeListBean> {
    override fun onChanged(bean: MomentPrizeListBean?) {
        activity.mMomentPrizeAdapter.setData(bean?.scaleList)
    }
}
