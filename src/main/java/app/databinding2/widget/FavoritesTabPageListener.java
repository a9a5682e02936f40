/*
 * Moves a FavoritesTabIndicator's underline as a ViewPager scrolls and marks the selected page's
 * tab view. Scroll progress becomes a pixel offset on the indicator, followed by a redraw; page
 * selection sets each tab view selected only if its index equals the page.
 */
package app.databinding2.widget;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hikvision.security.support.widget.FavoritesTabIndicator;

public class FavoritesTabPageListener implements ViewPager.OnPageChangeListener {

    public final FavoritesTabIndicator tabIndicator;

    public FavoritesTabPageListener(FavoritesTabIndicator tabIndicator){
        this.tabIndicator = tabIndicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The offset is a third of the page width per page. With a width of 900, position 1 and
        // offset 0.5 give (1.5 × 900) / 3 = 450.
        FavoritesTabIndicator.setIndicatorOffset(tabIndicator,(int) ((position + positionOffset) * FavoritesTabIndicator.getPageWidth(tabIndicator) / 3.0f));
        tabIndicator.invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < FavoritesTabIndicator.getTabViews(tabIndicator).size(); i++) {
            if (i == position) {
                FavoritesTabIndicator.getTabViews(tabIndicator).get(i).setSelected(true);
            } else {
                FavoritesTabIndicator.getTabViews(tabIndicator).get(i).setSelected(false);
            }
        }
    }
}
