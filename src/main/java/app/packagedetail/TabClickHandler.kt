package app.packagedetail

import com.hikvision.security.support.widget.FixTabIndicator

    /**
     * Tab click handler for indicator
     */
    class TabClickHandler(
        private val adapter: PackageDetailAdapter,
        private val indicator: FixTabIndicator
    ) : FixTabIndicator.TabClickListener {
        override fun onTabClick(position: Int) {
            adapter.tabListener.onTabClick(position)
            // After the click is forwarded, the indicator moves to the clicked tab; the scroll
            // listener corrects it as the list moves.
            indicator.setSelectPosition(position)
        }
    }
