/*
 * Keeps a PagerSlidingTabStrip in step with its ViewPager and forwards each pager event to the
 * strip's own page listener when one is set. While a scroll runs, it stores the page and fraction,
 * scrolls the tab row to follow, and redraws. On selection it updates the current tab, then
 * notifies the page listener and then the tab listener.
 */
package app.databinding2.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.hikvision.security.support.widget.PagerSlidingTabStrip;

public class StripPageListener implements ViewPager.OnPageChangeListener {

    public final PagerSlidingTabStrip strip;

    public StripPageListener (PagerSlidingTabStrip strip){
        this.strip = strip;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //手势滑动时调用
        ViewGroup tabsContainer = PagerSlidingTabStrip.getTabsContainer(strip);
        int tabCount = tabsContainer.getChildCount();
        // The bounds and null checks skip the strip update when the pager reports a page with no
        // matching tab child. The forwarding below still runs in that case.
        if (position < tabCount) {
            View selectedTab = tabsContainer.getChildAt(position);
            if (selectedTab != null) {
                PagerSlidingTabStrip.setSelectedPosition(strip, position);
                PagerSlidingTabStrip.setPositionOffset(strip, positionOffset);
                // The extra scroll is that fraction of the current tab's width. An offset of 0.25
                // on a 200-pixel tab passes 50.
                PagerSlidingTabStrip.scrollToChild(strip, position, (int)(positionOffset * selectedTab.getWidth()));

                strip.invalidate();
            }
        }
        if (PagerSlidingTabStrip.getPageListener(strip) != null) {
            PagerSlidingTabStrip.getPageListener(strip).onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        if (PagerSlidingTabStrip.getPageListener(strip) != null) {
            PagerSlidingTabStrip.getPageListener(strip).onPageScrollStateChanged(position);
        }
    }

    @Override
    public void onPageSelected(int position) {
        PagerSlidingTabStrip.setCurrentTab(strip, position);
        if (PagerSlidingTabStrip.getPageListener(strip) != null) {
            PagerSlidingTabStrip.getPageListener(strip).onPageSelected(position);
        }
        if (PagerSlidingTabStrip.getTabListener(strip) != null) {
            PagerSlidingTabStrip.getTabListener(strip).onTabSelected(position);
        }
    }
}
