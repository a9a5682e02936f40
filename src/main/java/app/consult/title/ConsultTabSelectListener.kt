/*
 * Tab listener that releases all Jzvd videos when a tab is selected; reselecting a tab does
 * nothing.
 */
package app.consult.title

import cn.jzvd.Jzvd
import com.dalsabex.base.ui.tablayout.SlidingTabLayout

/**
 * 停止视频播放
 */

class ConsultTabSelectListener: SlidingTabLayout.OnTabSelectListener {

    override fun onTabSelect(position: Int) {

        Jzvd.releaseAllVideos()
    }

    override fun onTabReselect(position: Int) {
    }
}
