/*
 * Sets the gaps around each row of a scene's detail-content list. The first row gets 12 dp above
 * it. Below a row the gap is 12 dp when the row is last or its content type is 1, and 8 dp
 * otherwise.
 */
package app.scene.detail

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.bean.SceneLibraryDetail
import app.support.nav.task.DisplayUtils

class DetailContentItemDecoration(mContext: Context, private val detailContents: List<SceneLibraryDetail.DetailContent>) :
        RecyclerView.ItemDecoration() {

    private val smallSpacing = DisplayUtils.dpToPx(mContext, 8f)
    private val largeSpacing = DisplayUtils.dpToPx(mContext, 12f)
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.top = largeSpacing
        }
        // the last item gets the large bottom spacing
        if (position == (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.bottom = largeSpacing
        } else {
            // The type is looked up by adapter position in the list passed at construction, so
            // that list must match the inner adapter's items. For example, with types [0, 1, 0],
            // row 0 gets 8 dp below, row 1 gets 12 dp, and row 2, being last, gets 12 dp.
            if (detailContents[position].type == 1) {
                outRect.bottom = largeSpacing
            } else {
                outRect.bottom = smallSpacing
            }
        }
    }

}
