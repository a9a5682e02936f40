/*
 * Selects the indicator tab one below the list position it was posted with, so position 3 selects
 * tab 2; 0 and negative positions pass through unchanged.
 */
package app.scene.detail

import com.hikvision.security.support.R
import com.hikvision.security.support.widget.FixTabIndicator

internal class TabSelectRunnable(
    private val listener: SceneScrollListener,
    private val position: Int
) : Runnable {

    override fun run() {
        val tabIndicator = listener.activity.findViewById<FixTabIndicator>(R.id.tabIndicator)
        tabIndicator?.setSelectPosition(if (position > 0) position - 1 else position)

    }

}
