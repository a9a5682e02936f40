/*
 * Creates a new, unstyled TextView in the activity's context each time it is invoked.
 */
package app.matchlist.product

import android.widget.TextView
import com.hikvision.matchlist.current.list.CurrentMatchListActivity

class EmptyTextViewFactory(private val activity: CurrentMatchListActivity) : (() -> TextView) {
    override fun invoke(): TextView {
        return TextView(activity)
    }
}
