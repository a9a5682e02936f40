package app.track

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Keyboard handling of a page when the user submits a form.
 */
object ActivityTrackHelper {

    /**
     * Hides the soft keyboard of the page's focused view.
     */
    @JvmStatic
    fun track(activity: Activity) {
        val view = activity.currentFocus ?: return
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Brings up the soft keyboard when a page shows an input dialog.
     */
    @JvmStatic
    fun trackShow(activity: Activity) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    /**
     * Hides the soft keyboard when the input dialog of a page is dismissed.
     */
    @JvmStatic
    fun trackDismiss(activity: Activity) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }
}
