/*
 * Span click handler on the tips screen; whichever span or view was tapped, it calls openMinePage.
 */
package d.n.a.account

import android.view.View
import app.richtext.SpanBuilder
import com.hikvision.account.cancellation.CancellationTipsActivity

class TipsConfirmCallback(private val activity: CancellationTipsActivity):SpanBuilder.OnSpanClickListener{

    override fun onClick(position: Int, view: View?) {
        activity.openMinePage()
    }


}
