package app.scan;

import com.dalsabex.zxing.CaptureActivity;

/**
 * Closes the scanner once the result has been shown; the result was set on it before.
 */
public final class ResultDelayTask implements Runnable {

    private final CaptureActivity activity;

    public ResultDelayTask(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
