/*
 * Runs after a layout pass to stretch lastView so it fills the screen height left under the status
 * bar, the toolbar and an extra offset. It then unregisters the listener stored in
 * globalLayoutListener, so the height check runs once.
 */
package app.ui.layout

import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import app.ui.getScreenHeight
import app.ui.getStatusBarHeight
import com.dalsabex.base.mvbase.BaseSupportActivity

class LastViewHeightFiller(
    private val activity: BaseSupportActivity,
    private val toolbar: View,
    private val offset: Int,
    private val lastView: View,
    private val container: View
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val fullScreenHeight = activity.getScreenHeight();
        val statusBarHeight = activity.getStatusBarHeight();
        val toolbarHeight = toolbar.height
        // Example: screen 2000, status bar 60, toolbar 140, offset 100 gives 1700, so a lastView
        // shorter than 1700 is set to 1700.
        val restHeight = fullScreenHeight - statusBarHeight - toolbarHeight - offset;
        if (lastView.height < restHeight) {
            // New LinearLayout params replace lastView's existing ones, so earlier margins or
            // weight are not kept.
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.height = restHeight
            lastView.layoutParams = layoutParams
        }
        container.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

}
