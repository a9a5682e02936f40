/*
 * Shows a text tip under an anchor view in a dialog whose window is transparent. The tip is built
 * once at construction. Each call to show reads the anchor's position again, so the anchor should
 * already be laid out. Tapping the tip or outside it dismisses the dialog.
 */
package app.guide

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.hikvision.security.support.R

/**
 * First-time hint on the mine page: a transparent dialog showing a tip just below the anchor; a
 * tap anywhere closes it.
 */
class PostEntranceGuide(context: Context, private val anchor: View) : Dialog(context) {

    init {
        val tip = TextView(context)
        tip.setText(R.string.mine_post_entrance_guide)
        tip.setTextColor(Color.WHITE)
        tip.setBackgroundColor(Color.parseColor("#CC000000"))
        // Converts 8 dp to pixels, so a density of 3.0 gives 24 px.
        val padding = (8 * context.resources.displayMetrics.density).toInt()
        tip.setPadding(padding, padding, padding, padding)
        tip.setOnClickListener { dismiss() }
        setContentView(tip)
        setCanceledOnTouchOutside(true)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun show() {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        window?.attributes = window?.attributes?.apply {
            // With TOP|START, x and y count from the top-left corner, so y set to the anchor's top
            // plus its height puts the tip at the anchor's bottom edge.
            gravity = Gravity.TOP or Gravity.START
            x = location[0]
            y = location[1] + anchor.height
        }
        super.show()
    }
}
