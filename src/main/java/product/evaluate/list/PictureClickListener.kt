/*
 * Opens the comment picture screen for a tapped image. It passes the whole comment of the holder's
 * current row as "data" and a 1-based image position, so the first image passes 1.
 */
package product.evaluate.list

import android.view.View
import app.ui.recycler.ViewHolder
import app.recycler.listener.OnItemClickListener
import app.router.navigateWithJob
import java.io.Serializable

internal class PictureClickListener(owner: CommentListAdapter, holder: ViewHolder) : OnItemClickListener {
    private val adapter = owner
    private val holder = holder

    override fun onItemClick(view: View, position: Int) {
        navigateWithJob("/product/CommentPictureActivity") {
            withSerializable("data", adapter.dataList[holder.adapterPosition] as Serializable)
            withInt("position", position + 1)
        }
    }
}
