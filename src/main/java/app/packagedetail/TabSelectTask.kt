/*
 * Maps the first fully visible list position to a tab index and selects it. Without files,
 * position 2 stays tab 2; otherwise any position above 0 becomes position minus 1, so 3 becomes 2
 * and 1 becomes 0.
 */
package app.packagedetail

import com.hikvision.security.support.R
import com.hikvision.security.support.velvavo.packagedetail.PackageDetailActivity
import com.hikvision.security.support.widget.FixTabIndicator

    /**
     * Runnable to update tab select position
     */
    class TabSelectTask(private val owner: PackageScrollListener, private val position: Int) : Runnable {
        override fun run() {
            var selectPos = if (position == 2 && !owner.activity.hasFiles) {
                position
            } else {
                if (position > 0) position - 1 else position
            }

            owner.activity.findViewById<FixTabIndicator>(R.id.tabIndicator)?.setSelectPosition(selectPos)
        }
    }
