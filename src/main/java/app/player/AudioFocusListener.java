/*
 * Reacts to audio focus changes for the live player. A permanent loss releases every player
 * through LiveJzvd. A transient loss clicks the current player's start button when its state is 5.
 * Both cases log with this listener's hash code, and any other focus change is ignored.
 */
package app.player;

import android.media.AudioManager;
import android.util.Log;

import com.hikvision.ugc.live.liveroom.jzvd.LiveJzvd;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS: {
                LiveJzvd.releaseAllVideos();
                Log.d("JZVD", "AUDIOFOCUS_LOSS [" + this.hashCode() + "]");
                break;
            }
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: {
                try {
                    LiveJzvd jzvd = LiveJzvd.currentJzvd;
                    // currentJzvd can be null when no player is active, and the click is skipped
                    // in that case.
                    if (jzvd != null && jzvd.state == 5) {
                        jzvd.startButton.performClick();
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                Log.d("JZVD", "AUDIOFOCUS_LOSS_TRANSIENT [" + this.hashCode() + "]");
                break;
            }
        }
    }
}
