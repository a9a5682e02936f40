/*
 * Turns a near-stationary tap on a product strip into a click on its whole record row, while the
 * list keeps handling scrolling.
 */
package order.logistics.ui

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class ProductListTouchListener(
    private val holder: LogisticsRecordsAdapter.LogisticRecordViewHolder,
    private val startX: Ref.FloatRef,
    private val endX: Ref.FloatRef
) : View.OnTouchListener {
    // A touch that barely moves horizontally counts as a click on the whole item
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event!!.action == MotionEvent.ACTION_DOWN) {
            startX.element = event.x
        }
        if (event.action == MotionEvent.ACTION_UP) {
            endX.element = event.x
            // The 6 is compared against pixel coordinates, so a tap that drifts 5 px triggers the
            // row click and one that drifts 6 px does not.
            if (abs(startX.element - endX.element) < 6) {
                holder.rootView.performClick()
            }
        }
        // Returning false leaves the event unconsumed, so the RecyclerView still scrolls on drags.
        return false
    }
}
