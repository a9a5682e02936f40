package com.hikvision.b2b.fulldelivery.detail

import com.alibaba.android.arouter.facade.Postcard
import com.hikvision.b2b.fulldelivery.view.BrisaRelDetailActivity

/**
 * The finish record screen reads the task id from its extras.
 */
class FinishRecordNavigator(private val activity: BrisaRelDetailActivity) : (Postcard) -> Unit {
    override fun invoke(route: Postcard) {
        route.withInt("taskId", activity.taskID)
    }
}
