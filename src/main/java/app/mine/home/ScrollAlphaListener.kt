/*
 * Fades the fragment's top bar in as the scroll view moves down, and shows or hides it around a
 * fixed threshold. The fragment's isNeedsRefresh flag records which state the bar is in and is
 * read and written here on every scroll event.
 */
package app.mine.home

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import app.screen.DensityUtils
import com.hikvision.security.support.R

internal class ScrollAlphaListener(
    private val presenter: MineFragment,
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        // The threshold is 70 dp in pixels; at density 2 that is 140 px, and a third of it by
        // integer division is 46 px.
        val dp35 = DensityUtils.dpToPxRounded(70f)
        // With a 140 px threshold, alpha is scrollY * 3 / 140 / 2, so a scroll of 46 gives about
        // 0.49 and a scroll of 70 gives 0.75.
        presenter.requireView().findViewById<RelativeLayout>(R.id.rlTop).alpha =
            scrollY.toFloat() * 3 / dp35 / 2

        // The top bar switches state once the scroll passes a third of the threshold
        if (scrollY >= oldScrollY && (scrollY >= dp35 / 3 && !presenter.isNeedsRefresh)) {
            presenter.requireView().findViewById<RelativeLayout>(R.id.rlTop).visibility = View.VISIBLE
            presenter.requireView().findViewById<RelativeLayout>(R.id.rlTop).setBackgroundColor(
                Color.parseColor("#2c2c2c")
            )
            // Setting the flag keeps this branch from repeating; only a later scroll back to the
            // third mark or above can hide the bar again.
            presenter.isNeedsRefresh = true
        } else if (scrollY <= oldScrollY && (scrollY <= dp35 / 3 && presenter.isNeedsRefresh)) {
            // Scrolling up to or above the third mark while the bar is shown hides it and makes
            // its background fully transparent.
            presenter.requireView().findViewById<RelativeLayout>(R.id.rlTop).visibility = View.GONE
            presenter.requireView().findViewById<RelativeLayout>(R.id.rlTop).setBackgroundColor(
                Color.parseColor("#00000000")
            )
            presenter.isNeedsRefresh = false
        }
    }
}
