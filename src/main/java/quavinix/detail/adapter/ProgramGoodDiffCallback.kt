package quavinix.detail.adapter

import androidx.recyclerview.widget.DiffUtil
import com.hikvision.quavinix.bean.ProgramGoodItem

class ProgramGoodDiffCallback : DiffUtil.ItemCallback<ProgramGoodItem>() {

    /**
     * Items count as the same only when fully equal, by whatever equality the item type defines.
     */
    override fun areItemsTheSame(oldItem: ProgramGoodItem, newItem: ProgramGoodItem): Boolean {
        return  oldItem == newItem
    }

    /**
     * Contents are compared by sid alone.
     */
    override fun areContentsTheSame(oldItem: ProgramGoodItem, newItem: ProgramGoodItem): Boolean {
        return oldItem.sid == newItem.sid && oldItem.sid == newItem.sid
    }
}
