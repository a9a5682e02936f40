/*
 * Tracks the selected page of the image preview pager; the scroll callbacks are left empty.
 */
package app.ui.listener;

import androidx.viewpager.widget.ViewPager;

import com.hikvision.security.support.ui.PreViewConsultImageActivity;

public class PreViewImagePageChangeListener implements ViewPager.OnPageChangeListener {

    public final PreViewConsultImageActivity activity;

    public PreViewImagePageChangeListener(PreViewConsultImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageSelected(int i) {
        // The label counts from one but the stored index counts from zero, so selecting page 2
        // shows 3 and sets currentIndex to 2.
        this.activity.indexView.setText(String.valueOf(i + 1));
        this.activity.currentIndex = i;
    }
}
