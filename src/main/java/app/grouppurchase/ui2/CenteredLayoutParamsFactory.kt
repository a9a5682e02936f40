/*
 * Builds new FrameLayout.LayoutParams on each call, match_parent wide and wrap_content tall (-1,
 * -2), centered by gravity.
 */
package app.grouppurchase.ui2

import android.view.Gravity
import android.widget.FrameLayout

object CenteredLayoutParamsFactory : () -> FrameLayout.LayoutParams {
    override fun invoke(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(-1, -2).apply {
            gravity = Gravity.CENTER
        }
    }
}
