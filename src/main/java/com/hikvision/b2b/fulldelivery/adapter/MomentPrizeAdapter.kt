package com.hikvision.b2b.fulldelivery.adapter

import android.content.Context
import android.view.View
import app.brisarel.status.TaskStatus
import app.recycler.adapter.BaseRecyclerAdapter
import app.ui.recycler.ViewHolder
import com.hikvision.b2b.R
import com.hikvision.b2b.bean.Scale

/**
 * Reward steps of a full-delivery task, one card per step; itemClick receives the position and
 * the step.
 */
class MomentPrizeAdapter(context: Context, private val itemClick: (Int, Scale) -> Unit) :
    BaseRecyclerAdapter<Scale>(R.layout.b2b_item_reward_unlock, context), View.OnClickListener {

    // Set from the task's progress status; unfinished steps read "去完成" only while it is TASKING.
    var taskStatus: TaskStatus = TaskStatus.TASKING

    override fun bindItem(holder: ViewHolder, item: Scale) {
        val state = when {
            item.received == 1 -> "已领取"
            item.scaleStatus == 3 -> "领取"
            taskStatus == TaskStatus.TASKING -> "去完成"
            else -> "已逾期"
        }
        holder.setText(R.id.tvToFinish, "${item.priceDesc}\n${item.hasPay}\n$state")
        holder.itemView.tag = holder.adapterPosition
        holder.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val position = v.tag as Int
        itemClick(position, mData[position])
    }
}
