/*
 * Keeps the preview's position label in step with the pager. Only page selection is handled; the
 * scroll callbacks do nothing.
 */
package app.photopicker;

import androidx.viewpager.widget.ViewPager;

import com.hikvision.security.support.takephoto.PreviewSelectPicActivity;

public class PreviewPageChangeListener implements ViewPager.OnPageChangeListener {

    public final PreviewSelectPicActivity activity;

    public PreviewPageChangeListener(PreviewSelectPicActivity activity) {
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
        // Pages count from zero but the label counts from one, so selecting page 0 shows 1 and
        // page 4 shows 5.
        PreviewSelectPicActivity.getCurrentIndexText(this.activity).setText(String.valueOf(i + 1));
    }
}
