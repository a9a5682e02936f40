/*
 * Page listener that keeps the banner's current position and its indicator in step with the pager.
 */
package app.ui.callbacks;

import androidx.viewpager.widget.ViewPager;

import com.dalsabex.base.ui.widget.BannerLayout;

public class BannerPageListener extends ViewPager.SimpleOnPageChangeListener {

    public final BannerLayout banner;

    public BannerPageListener(BannerLayout banner) {
        this.banner = banner;
    }

    @Override public void onPageSelected(int position) {
        BannerLayout.setCurrentPosition(banner, position);
        // The indicator gets the page number modulo the item count, so page 7 with 3 items shows
        // indicator 1. An item count of 0 throws ArithmeticException.
        BannerLayout.setIndicatorPosition(banner, position % BannerLayout.getItemCount(banner));
    }

}
