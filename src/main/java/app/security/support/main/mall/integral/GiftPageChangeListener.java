/*
 * Keeps the gift picture counter in step with the pager; only the page-selected callback does any
 * work.
 */
package app.security.support.main.mall.integral;

import androidx.viewpager.widget.ViewPager;

import com.hikvision.security.support.b2b.integralmall.GiftDetailActivity;

/* 图片翻页时更新页码 */
public class GiftPageChangeListener implements ViewPager.OnPageChangeListener {
    public final GiftDetailActivity activity;

    public GiftPageChangeListener(GiftDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions start at 0, so the first of five pictures shows "1/5".
        GiftDetailActivity.getPicCountView(activity).setText((position + 1) + "/" + GiftDetailActivity.getPicCount(activity));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
