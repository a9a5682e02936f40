/*
 * Converts dp to whole pixels using the held application's display density, rounding half up.
 */
package app.ui.layout2

import app.application.holder.ApplicationHolder

fun dp2px(dp: Int): Int{
    val application = ApplicationHolder.getApplication()
    val resources = application?.resources
    val displayMetrics = resources?.displayMetrics
    // Example: 10 dp at density 2.75 gives 28. A null application makes the !! throw.
    return (dp * displayMetrics?.density!! + 0.5f).toInt()
}
