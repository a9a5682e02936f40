/*
 * Countdown for the splash screen. It updates the skip view's label on each tick and, when time
 * runs out, hides the view and starts the home screen through the activity's accessors.
 */
package app.ui.listener;

import android.os.CountDownTimer;
import android.view.View;

import com.hikvision.security.support.ui.SplashActivity;

/**
 * 启动页倒计时计时器
 */
public class SplashCountDownTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashCountDownTimer(SplashActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override public void onTick(long l) {
        // Whole seconds are truncated: 2999 ms left shows 2, and under 1000 ms the skip view is
        // hidden instead.
        int seconds = (int) (l / 1000);
        if (seconds > 0) {
            SplashActivity.accessSkipView(activity).setText("跳过" + seconds);
        } else {
            SplashActivity.accessSkipView(activity).setVisibility(View.GONE);
        }
    }

    @Override public void onFinish() {
        SplashActivity.accessSkipView(activity).setVisibility(View.GONE);
        SplashActivity.accessStartHome(activity);
    }
}
