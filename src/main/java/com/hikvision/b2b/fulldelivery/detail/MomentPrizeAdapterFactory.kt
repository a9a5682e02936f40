package com.hikvision.b2b.fulldelivery.detail

import com.hikvision.b2b.bean.Scale
import com.hikvision.b2b.fulldelivery.adapter.MomentPrizeAdapter
import com.hikvision.b2b.fulldelivery.view.BrisaRelDetailActivity

/**
 * A finished step that is not yet received is granted; any other step opens its prize list,
 * products for prize type 0 and vouchers for prize type 1.
 */
class MomentPrizeAdapterFactory(private val activity: BrisaRelDetailActivity) : () -> MomentPrizeAdapter {
    override fun invoke() = MomentPrizeAdapter(activity) { position: Int, scale: Scale ->
        if (scale.scaleStatus == 3 && scale.received == 0) {
            activity.vm.grantScalePrize(activity.taskID, position)
        } else if (scale.prizeType == 0) {
            activity.showPrizeProductDialog(scale.id)
        } else if (scale.prizeType == 1) {
            activity.showPrizeVoucherDialog(scale.id)
        }
    }
}
