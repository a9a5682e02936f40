package lib.base.core.ui.widget.picker.listener

import android.view.View

/**
 * Receives the positions chosen in the option picker's three columns.
 */
interface OnOptionsSelectListener {
    fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?)
}
