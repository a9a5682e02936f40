/*
 * Handles clicks on top-level rows: index 0 confirms at once, while any other index only shows
 * that group's children.
 */
package ui.category.filter

import android.view.View
import app.recycler.listener.OnItemClickListener

class FirstLevelClickListener(val popup: CategoryFilterPopup) : OnItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        // Index 0 clears the flags in the confirmed group, selects child 0 of group 0 and reports
        // it under a fixed label. Group 0 must have at least one child.
        if (position == 0) {
            for (i in 0 until popup.data[popup.firstOptionPosition].children.size) {
                popup.data[popup.firstOptionPosition].children[i].isSelected = false
            }
            val selectId = popup.data[position].children[0].id
            popup.data[position].children[0].isSelected = true
            popup.firstAdapter?.setRealOldOption(position)
            popup.selectListener.onSelected(
                popup.data[position].id,
                selectId,
                "全部类目",
                null
            )
            popup.secondAdapter?.setData(popup.data[0].children)
            // Resets the confirmed group to 0 before the popup closes.
            popup.firstOptionPosition = 0
            popup.dismiss()
        } else {
            // Confirmation waits for a click on a child.
            popup.secondAdapter?.setData(popup.data[position].children)
        }
        popup.firstClickPosition = position
    }
}
