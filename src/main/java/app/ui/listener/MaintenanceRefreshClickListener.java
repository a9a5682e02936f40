/*
 * Spins the refresh icon when it is clicked and, through the animation listener it attaches,
 * starts a maintenance point query once the spin ends; the click is then recorded for analytics.
 */
package app.ui.listener;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.hikvision.security.support.ui.MaintenancePointActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 刷新图标点击事件
 */
public class MaintenanceRefreshClickListener implements View.OnClickListener {
    public final MaintenancePointActivity activity;
    public final ImageView refreshIcon;

    public MaintenanceRefreshClickListener(MaintenancePointActivity activity, ImageView refreshIcon) {
        this.activity = activity;
        this.refreshIcon = refreshIcon;
    }

    @Override @SensorsDataInstrumented
    public void onClick(View view) {
        // Each turn is a full rotation around the icon's own center, placed at half its width and
        // half its height.
        RotateAnimation animation = new RotateAnimation(
                0f, 360f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f);

        animation.setDuration(1000);
        animation.setFillEnabled(true);
        // A repeat count of 3 means four turns in all, so at 1000 ms each the query starts about
        // four seconds after the click.
        animation.setRepeatCount(3);
        animation.setInterpolator(new LinearInterpolator());

        refreshIcon.startAnimation(animation);
        animation.setAnimationListener(new MaintenanceAnimationEndListener(this));

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
