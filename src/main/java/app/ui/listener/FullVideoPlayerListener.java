/*
 * Player callbacks for the full-screen video activity, each of which may end it with a result.
 * Closing and finishing playback both return result code 2 with an empty intent. Leaving full
 * screen while in landscape returns code 1 with the current playback "position".
 */
package app.ui.listener;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.hikvision.security.support.ui.FullVideoActivity;
import com.hikvision.security.support.widget.VideoSuperPlayer;

public class FullVideoPlayerListener implements VideoSuperPlayer.PlayerCallback {

    public final FullVideoActivity activity;

    public FullVideoPlayerListener(FullVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        Intent mIntent = new Intent();
        activity.setResult(2, mIntent);
        activity.finish();
    }

    @Override
    public void onExitFullscreen() {
        // In any other orientation, an exit request leaves the activity open and sets no result.
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            Intent mIntent = new Intent();
            // The position is read at exit time, so the caller can continue playback from that
            // point.
            mIntent.putExtra("position", activity.videoPlayer.getCurrentPosition());
            activity.setResult(1, mIntent);
            activity.finish();
        }
    }

    @Override
    public void onPlayerFinish() {
        Intent mIntent = new Intent();
        activity.setResult(2, mIntent);
        activity.finish();
    }

}
