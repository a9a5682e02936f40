/*
 * Insets failure-list items by 16 times the activity's spacing on both sides, and above every item
 * except the first; for example, spacing 3 gives 48 px.
 */
package d.n.a.account

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.account.cancellation.CancellationFailActivity

class FailItemDecoration(private val activity: CancellationFailActivity) : RecyclerView.ItemDecoration(){
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // A view being removed reports NO_POSITION, -1, so it also gets the top gap.
        val position = parent.getChildAdapterPosition(view)
        outRect.left = activity.spacing * 16
        outRect.right = activity.spacing * 16
        // The first item gets no top gap
        if (position != 0) {
            outRect.top = activity.spacing * 16
        }
    }
}
