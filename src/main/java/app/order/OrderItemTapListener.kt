/*
 * Turns a touch on the nested product list into an open-detail request when the finger lifts
 * within the system touch slop of where it went down. Down stores the start point, and up checks
 * both axes against the slop. A holder with no adapter position (-1) is skipped. Returning false
 * never consumes the event, so the product list still scrolls.
 */
package app.order

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.ui.recycler.ViewHolder
import kotlin.math.abs

/**
 * Detects a simple tap on the embedded product list to open detail.
 */
class OrderItemTapListener(
        val adapter: OrderAdapter,
        val holder: ViewHolder
) : View.OnTouchListener {

    var downX: Int = 0
    var downY: Int = 0
    var touchSlop: Int = ViewConfiguration.get(adapter.adapterContext()).scaledTouchSlop

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event!!.x.toInt()
                downY = event.y.toInt()
            }
            MotionEvent.ACTION_UP -> {
                // Example: with a slop of 16 px, a lift 10 px right and 3 px down counts as a tap;
                // 20 px sideways does not.
                if (abs(event!!.x - downX) < touchSlop &&
                    abs(event.y - downY) < touchSlop &&
                    holder.position() != -1
                ) {
                    adapter.listener?.openDetail(holder.position())
                }
            }
        }
        return false
    }
}
