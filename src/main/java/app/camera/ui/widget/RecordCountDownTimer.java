package app.camera.ui.widget;

import android.os.CountDownTimer;

import com.hikvision.ugc.camera.CaptureButton;

/**
 * The capture button's recording countdown: each tick redraws the progress, the end stops the
 * recording.
 */
public class RecordCountDownTimer extends CountDownTimer {

    public final CaptureButton button;

    public RecordCountDownTimer(CaptureButton button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.updateProgress(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        button.updateProgress(0);
        button.handleUpAction();
    }
}
