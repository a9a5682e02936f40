package app.scan;

import android.media.MediaPlayer;

import com.dalsabex.zxing.CaptureActivity;

/**
 * Rewinds the beep when it has played, so the next scan plays it from the start.
 */
public final class BeepCompletionListener implements MediaPlayer.OnCompletionListener {

    private final CaptureActivity activity;

    public BeepCompletionListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
    }
}
