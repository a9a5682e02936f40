/*
 * Waits for the refresh icon's spin to end, then starts a new maintenance point query task on the
 * activity held by the click listener that created it; the start and repeat callbacks do nothing.
 */
package app.ui.listener;

import android.view.animation.Animation;

import com.hikvision.security.support.ui.MaintenancePointActivity;

/**
 * 维保点
 */
public class MaintenanceAnimationEndListener implements Animation.AnimationListener {
    public final MaintenanceRefreshClickListener owner;

    public MaintenanceAnimationEndListener(MaintenanceRefreshClickListener owner) {
        this.owner = owner;
    }

    @Override public void onAnimationStart(Animation animation) {
        // nothing
    }

    @Override public void onAnimationEnd(Animation animation) {
        owner.activity.new MaintenancePointTask().executeParallel();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // nothing
    }
}
