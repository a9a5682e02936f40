/*
 * An ItemTouchHelper callback for the upload grid. It sets no swipe flags, and it turns off the
 * helper's own long-press drag, so a drag begins only when ItemTouchHelper.startDrag is called.
 * Moves swap entries in the adapter's items list directly.
 */
package app.common.base.widget.upload

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dalsabex.base.view.upload.UploadPhotoVideoView
import java.util.Collections

/**
 * Drag to reorder the files of the grid; the add cell neither moves nor takes a file's place.
 */
class DragCallback(private val view: UploadPhotoVideoView) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // The add cell gets no flags, so it cannot be picked up.
        if (view.adapter.isAddCell(viewHolder.adapterPosition)) {
            return makeMovementFlags(0, 0)
        }
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        val items = view.adapter.items
        // This check also refuses the add cell as a target, because its position equals
        // items.size. Example: with 3 files the add cell is at 3, so a drag onto it gives to = 3
        // and the move is rejected.
        if (from < 0 || to < 0 || from >= items.size || to >= items.size) {
            return false
        }
        // The list is swapped before notifying, so the adapter's positions stay in step with
        // items.
        Collections.swap(items, from, to)
        view.adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun isLongPressDragEnabled() = false
}
