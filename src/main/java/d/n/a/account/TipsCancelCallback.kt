/*
 * Span click handler on the tips screen that ignores the position and view and opens the mine
 * page.
 */
package d.n.a.account

import android.view.View
import app.richtext.SpanBuilder
import com.hikvision.account.cancellation.CancellationTipsActivity

class TipsCancelCallback(private val activity: CancellationTipsActivity):SpanBuilder.OnSpanClickListener {

    override fun onClick(position: Int, view: View?) {
        activity.openMinePage()
    }

}
