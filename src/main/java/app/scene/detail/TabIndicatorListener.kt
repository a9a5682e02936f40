/*
 * Passes a click on the fixed tab indicator, with the same position, to the adapter's
 * tabClickListener.
 */
package app.scene.detail

import com.hikvision.security.support.widget.FixTabIndicator

class TabIndicatorListener(
        private val adapter: SceneDetailAdapter,
        private val fixTabIndicator: FixTabIndicator) : FixTabIndicator.TabClickListener {

    override fun onTabClick(position: Int) {
        // The adapter's listener does the tab handling; this class only relays the click.
        adapter.tabClickListener.onTabClick(position)
        // 转发后将选中位置重置为第一项
        fixTabIndicator.setSelectPosition(0)
    }

}
