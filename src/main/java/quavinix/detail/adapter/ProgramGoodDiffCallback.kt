package quavinix.detail.adapter

import androidx.recyclerview.widget.DiffUtil
import com.hikvision.quavinix.bean.ProgramGoodItem

class ProgramGoodDiffCallback : DiffUtil.ItemCallback<ProgramGoodItem>() {

    /**
     * Items count as the same when their sid matches.
     */
    override fun areItemsTheSame(oldItem: ProgramGoodItem, newItem: ProgramGoodItem): Boolean {
        return oldItem.sid == newItem.sid
    }

    /**
     * Contents are compared by whatever equality the item type defines.
     */
    override fun areContentsTheSame(oldItem: ProgramGoodItem, newItem: ProgramGoodItem): Boolean {
        return  oldItem == newItem
    }
}
