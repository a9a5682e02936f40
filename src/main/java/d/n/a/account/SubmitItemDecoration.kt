/*
 * Insets submit-list reason rows by 16 times the activity's spacing on the left and right, and
 * adds the same gap above each row but the first; spacing 2 gives 32 px.
 */
package d.n.a.account

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.account.cancellation.CancellationSubmitActivity

class SubmitItemDecoration(private val activity: CancellationSubmitActivity) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        outRect.left = activity.spacing * 16
        outRect.right = activity.spacing * 16
        // The first item gets no top gap
        if (position != 0) {
            outRect.top = activity.spacing * 16
        }
    }

}
