/*
 * Passes each task status to the prize adapter and redraws every card, since the label of
 * unfinished steps depends on it; null counts as OUTTIME.
 */
package com.hikvision.b2b.fulldelivery.detail

import androidx.lifecycle.Observer
import app.brisarel.status.TaskStatus
import com.hikvision.b2b.fulldelivery.view.BrisaRelDetailActivity

class TaskStatusObserver(private val activity: BrisaRelDetailActivity) : Observer<TaskStatus> {
    override fun onChanged(status: TaskStatus?) {
        activity.mMomentPrizeAdapter.apply {
            taskStatus = status ?: TaskStatus.OUTTIME
            notifyDataSetChanged()
        }
    }
}
