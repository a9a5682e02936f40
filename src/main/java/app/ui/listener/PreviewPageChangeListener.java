package app.ui.listener;

import androidx.viewpager.widget.ViewPager;

import com.hikvision.security.support.ui.PreviewPhotoActivity;

import java.util.Locale;

/**
 * Keeps the page indicator in step with the ViewPager as pages change.
 */
public class PreviewPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final PreviewPhotoActivity activity;

    public PreviewPageChangeListener(PreviewPhotoActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        PreviewPhotoActivity.setCurrentPosition(activity, position);
        // Shown one-based, so position 0 of 5 photos reads "1/5".
        PreviewPhotoActivity.getPageIndicator(activity).setText(String.format(Locale.getDefault(), "%1$d/%2$d",
                PreviewPhotoActivity.getCurrentPosition(activity) + 1, PreviewPhotoActivity.getPhotoPaths(activity).size()));
    }
}
