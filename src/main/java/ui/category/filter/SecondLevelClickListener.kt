/*
 * Confirms a child choice: the browsed group becomes the confirmed one, the ids are reported and
 * the popup closes.
 */
package ui.category.filter

import android.view.View
import app.recycler.listener.OnItemClickListener

class SecondLevelClickListener(val popup: CategoryFilterPopup) : OnItemClickListener{
    override fun onItemClick(view: View, position: Int) {
        // With group 1 confirmed and group 3 browsed, the old flags in group 1 are cleared, so
        // only the new child in group 3 stays selected.
        if (popup.firstOptionPosition != popup.firstClickPosition){
            for (i in 0 until popup.data[popup.firstOptionPosition].children.size) {
                popup.data[popup.firstOptionPosition].children[i].isSelected = false
            }
        }
        popup.firstAdapter?.setRealOldOption(popup.firstClickPosition)

        // Child 0 is reported under its group's name.
        val name = if (position == 0) popup.data[popup.firstClickPosition].name else popup.data[popup.firstClickPosition].children[position].name
        popup.selectListener.onSelected(
            popup.data[popup.firstClickPosition].id,
            popup.data[popup.firstClickPosition].children[position].id,
            name,
            null
        )
        // This is set before dismiss, so the next showAt finds the two positions equal and skips
        // its reset.
        popup.firstOptionPosition = popup.firstClickPosition
        popup.dismiss()
    }
}
