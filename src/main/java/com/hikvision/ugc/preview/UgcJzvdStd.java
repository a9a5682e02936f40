/*
 * Customizes the JzvdStd video player with an in-view mute button, an inline Wi-Fi warning with a
 * keep-playing button, and two callbacks that report control toggles and play starts. Mute state
 * lives in the tag of soundIcon ("1" on, "0" off), and savedVolume holds the music-stream level
 * restored on unmute; onClick changes both, and onTouch resyncs them with the real stream volume
 * when a touch it receives ends. Taps on the thumbnail, and taps on the video surface in some
 * states, go to contentControlCallback instead of the player. lastPosition links onProgress, which
 * records each position and shows the loading spinner when playback stalls, to onPrepared, which
 * reports a start only before any progress.
 */
package com.hikvision.ugc.preview;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jzvd.JZDataSource;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.hikvision.ugc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ugc.preview.callbacks.PlayerLongClickListener;

public class UgcJzvdStd extends JzvdStd {

    /**
     * Each place that changes this icon's image also sets its tag, because onClick decides between
     * mute and unmute by reading the tag.
     */
    public ImageView soundIcon;
    public LinearLayout wifiTipsLayout;
    public ContentControlCallback contentControlCallback;
    public PlayTimesCallback playTimesCallback;

    /**
     * -99 means no progress has been seen yet. onPrepared() treats any value <= 0 as a fresh start.
     */
    public long lastPosition = -99;

    /**
     * Volume to restore on unmute; captured in init (possibly 0) and later refreshed in onTouch
     * only with values above 0.
     */
    public int savedVolume;

    public UgcJzvdStd(Context context) {
        super(context);
    }

    public UgcJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ugc_jz_layout_std;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        soundIcon = findViewById(R.id.ivSoundEnabled);
        wifiTipsLayout = findViewById(R.id.lyWifiTips);
        Button mWifiContinuePlay = findViewById(R.id.tvWifiKeepPlay);
        soundIcon.setOnClickListener(this);
        mWifiContinuePlay.setOnClickListener(this);
        textureViewContainer.setOnLongClickListener(new PlayerLongClickListener(this));
        savedVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Shows the inline wifiTipsLayout and hides the start button and top bar, leaving its
     * keep-playing button as the visible control.
     */
    @Override
    public void showWifiDialog() {
        startButton.setVisibility(GONE);
        wifiTipsLayout.setVisibility(VISIBLE);
        topContainer.setVisibility(INVISIBLE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int i = v.getId();
        // With a callback set, a thumbnail tap goes only to the callback and skips super.onClick;
        // without one it falls through to super.onClick and the click tracking at the end.
        if (i == R.id.thumb) {
            if (contentControlCallback != null) {
                contentControlCallback.onControlsToggle(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
        } else if (i == R.id.surface_container) {
            // When currentState is not 3, a surface tap goes to the callback instead of the player. Both
            // early returns track the click themselves because the trailing track call is skipped.
            if (currentState != 3) {
                if (contentControlCallback != null) {
                    contentControlCallback.onControlsToggle(false);
                }
            } else {
                super.onClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Every other id reaches the player's own handling first; the sound and Wi-Fi branches
        // below then add their extra steps.
        super.onClick(v);
        if (i == R.id.ivSoundEnabled) {
            if ("1".equals(soundIcon.getTag())) {
                // Flags 0 changes the volume without showing the system volume panel.
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                soundIcon.setImageResource(R.drawable.jz_sound_disable);
                soundIcon.setTag("0");
            } else {
                // If nothing above 0 was saved, for example because the stream was silent at init,
                // unmute goes to the stream maximum instead of staying at 0.
                if (savedVolume == 0) {
                    savedVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                }
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
                soundIcon.setImageResource(R.drawable.jz_sound_enable);
                soundIcon.setTag("1");
            }
        } else if (i == R.id.tvWifiKeepPlay) {
            wifiTipsLayout.setVisibility(GONE);
            // continue playing despite the Wi-Fi tip
            onEvent(103);
            startVideo();
            // Static field on Jzvd, so setting it here is shared by every player instance.
            Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Resyncs the icon with the actual stream volume, which may have changed outside this
            // view. Example: volume 5 gives the enabled icon and savedVolume 5; volume 0 gives the
            // disabled icon and leaves savedVolume at its last level, so unmute returns to it.
            int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (currentVolume > 0) {
                soundIcon.setImageResource(R.drawable.jz_sound_enable);
                soundIcon.setTag("1");
                savedVolume = currentVolume;
            } else {
                soundIcon.setImageResource(R.drawable.jz_sound_disable);
                soundIcon.setTag("0");
            }
            // The touch is consumed only when currentState is not 3; otherwise super handles it.
            if (v.getId() == R.id.surface_container && contentControlCallback != null) {
                if (currentState != 3) {
                    contentControlCallback.onControlsToggle(false);
                    return true;
                }
            }
        }
        return super.onTouch(v, event);
    }

    public void setContentControlCallback(ContentControlCallback contentControlCallback) {
        this.contentControlCallback = contentControlCallback;
    }

    /**
     * Static accessor; returns null when no callback was set on std.
     */
    public static ContentControlCallback getContentControlCallback(UgcJzvdStd std) {
        return std.contentControlCallback;
    }

    public void setPlayTimesCallback(PlayTimesCallback playTimesCallback) {
        this.playTimesCallback = playTimesCallback;
    }

    @Override
    public void onClickUiToggle() {
        // Controls are reported as shown before super.onClickUiToggle() runs.
        if (contentControlCallback != null) {
            contentControlCallback.onControlsToggle(true);
        }
        super.onClickUiToggle();
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Fires only when currentState is 1 and no position above 0 has been recorded, so resuming after
        // progress does not count as a new start.
        if (playTimesCallback != null && currentState == 1) {
            if (lastPosition <= 0) {
                playTimesCallback.onPlayStarted();
            }
        }
    }

    @Override
    public void setUp(JZDataSource mediaInterface, int screen) {
        // The back button is visible only in the fullscreen screen mode; otherwise it stays laid
        // out but invisible.
        super.setUp(mediaInterface, screen);
        if (screen == SCREEN_WINDOW_FULLSCREEN) {
            backButton.setVisibility(VISIBLE);
        } else {
            backButton.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        // Example with currentState 3: updates at 4000 and again at 4000 show the spinner; the
        // next update at 4200 stores 4200 and hides it.
        super.onProgress(progress, position, duration);
        // While currentState is 3, loadingProgressBar is shown when the position has not moved since the last update.
        // Otherwise the position is recorded and aa is hidden.
        if (currentState == 3 && lastPosition == position) {
            loadingProgressBar.setVisibility(VISIBLE);
        } else {
            lastPosition = position;
            loadingProgressBar.setVisibility(INVISIBLE);
        }
    }

    /**
     * 内容区域交互回调
     */
    public interface ContentControlCallback {

        /**
         * Receives false from the thumbnail and surface taps handled in this class, and true from
         * onClickUiToggle.
         */
        void onControlsToggle(boolean show);

        void onContentClick();
    }

    /**
     * 视频播放开始回调
     */
    public interface PlayTimesCallback {

        void onPlayStarted();
    }
}
