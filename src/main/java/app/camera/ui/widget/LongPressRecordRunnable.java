package app.camera.ui.widget;

import com.hikvision.ugc.camera.CaptureButton;

/**
 * The capture button's long-press runnable: still pressed after the delay, so recording starts.
 */
public class LongPressRecordRunnable implements Runnable {

    public final CaptureButton button;

    public LongPressRecordRunnable(CaptureButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        button.state = 0x003;
        button.startRecord();
    }
}
