/*
 * Keeps the photo preview's current position and indicator text in step with the pager. On each
 * page selection it stores the position and shows a one-based counter, so page 0 of 4 photos reads
 * 1/4.
 */
package app.ui.listener;

import androidx.viewpager.widget.ViewPager;

import com.hikvision.security.support.ui.PreviewPhotoActivity;

import java.util.Locale;

public class PreviewPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final PreviewPhotoActivity activity;

    public PreviewPageChangeListener(PreviewPhotoActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
        activity.pageIndicator.setText(String.format(Locale.getDefault(), "%1$d/%2$d",
                activity.currentPosition + 1, activity.photoPaths.size()));
    }
}
