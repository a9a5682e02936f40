/*
 * Keeps the picture pager's page indicator in step with the selected page; the scroll callbacks do
 * nothing.
 */
package app.b2b.count.ui;

import androidx.viewpager.widget.ViewPager;

import com.hikvision.security.support.b2b.activity.SecKillDetailActivity;

public class SecKillPageListener implements ViewPager.OnPageChangeListener {

    public final SecKillDetailActivity activity;

    public SecKillPageListener(SecKillDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {


    }

    @Override
    public void onPageSelected(int i) {

        // Shows a one-based page number over the stored picture count, so index 0 with 3 pictures
        // reads "1/3".
        SecKillDetailActivity.getBinding(activity).pageIndicator.setText("" + (i + 1) + "/" + SecKillDetailActivity.getPictureCount(activity));

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
