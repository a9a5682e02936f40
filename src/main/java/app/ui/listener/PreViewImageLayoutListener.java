/*
 * On every global layout pass, recomputes the visible height of the image preview screen and
 * applies it as the content height.
 */
package app.ui.listener;

import android.view.ViewTreeObserver;

import com.hikvision.security.support.ui.PreViewConsultImageActivity;

public class PreViewImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final PreViewConsultImageActivity activity;

    public PreViewImageLayoutListener(PreViewConsultImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // This runs on each layout pass, so the height follows any later size change.
        this.activity.applyContentHeight(this.activity.computeVisibleHeight());
    }
}
