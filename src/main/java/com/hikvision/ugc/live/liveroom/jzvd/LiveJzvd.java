/*
 * Player view on the Jzvd library that keeps its own screen and state codes next to the library's
 * currentScreen and currentState, and changes both together. setUp loads a VideoUrlSource into the
 * library's data source and enters the normal state. startVideo, reached from the start button or
 * onStartPlay, resets any other current player, takes audio focus, keeps the screen on and starts
 * preparing. The engine callbacks onPrepared, onInfo, onAutoCompletion and onCompletion move the
 * state on from there. The static fields hold the one current player that releaseAllVideos,
 * handleBackPress, pauseAll and resumeAll act on.
 */
package com.hikvision.ugc.live.liveroom.jzvd;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.hikvision.ugc.R;

import java.util.LinkedList;

import app.player.AudioFocusListener;
import app.player.VideoUrlSource;
import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

/**
 * Base of the live player on the JiaoZi engine: its own screen and state numbers, one current
 * player, and the container stack used while the player sits on the window.
 */
public abstract class LiveJzvd extends Jzvd {

    /**
     * setScreen maps these codes to the library's SCREEN_WINDOW_* values.
     */
    public static final int SCREEN_NORMAL = 0;
    public static final int SCREEN_FULLSCREEN = 1;
    public static final int SCREEN_TINY = 2;

    /**
     * STATE_IDLE is set only by initViews, and STATE_PREPARED only by onPrepared. setState has no
     * case for either of them.
     */
    public static final int STATE_IDLE = -1;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARING_CHANGE_URL = 2;
    public static final int STATE_PREPARING_PLAYING = 3;
    public static final int STATE_PREPARED = 4;
    public static final int STATE_PLAYING = 5;
    public static final int STATE_PAUSE = 6;
    public static final int STATE_AUTO_COMPLETE = 7;
    public static final int STATE_ERROR = 8;

    /**
     * The player startVideo last made current; starting another player resets this one first.
     */
    public static LiveJzvd currentJzvd;
    public static LinkedList<ViewGroup> viewStack = new LinkedList<>();
    public static boolean wifiKeepPlay = false;
    public static boolean networkTipShown = false;
    public static long lastScreenChangeTime = 0L;
    /**
     * State saved by pauseAll so resumeAll knows whether to restart. It is cleared to 0, the same
     * value as STATE_NORMAL.
     */
    public static int pausedState = 0;
    /**
     * One listener for every player, so abandonAudioFocus releases the focus requested in
     * startVideo.
     */
    public static AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioFocusListener();

    /**
     * screen stays -1 until setScreen runs. lastScreen holds the previous code.
     */
    public int state = STATE_IDLE;
    public int screen = -1;
    public int lastScreen = -1;
    /**
     * Set by refreshVideo and cleared by the next onPrepared, which it routes to the
     * preparing-playing state.
     */
    public boolean changingUrl = false;
    public VideoUrlSource dataSource;
    public Class mediaInterfaceClass;
    public long lastSetUpTime = 0L;
    public long lastPrepareTime = 0L;
    public int backPressState = 0;
    public boolean isLocked = false;
    public boolean isPaused = false;

    public ViewGroup topLayout;
    public ViewGroup bottomLayout;
    public ViewGroup surfaceLayout;
    public ProgressBar bottomProgress;
    public AudioManager audioManager;

    public LiveJzvd(Context context) {
        super(context);
    }

    public LiveJzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does not call the library's init, so the views come only from initViews.
     */
    @Override
    public void init(Context context) {
        initViews(context);
    }

    public void initViews(Context context) {
        // startButton and surfaceLayout get listeners right away, so the inflated layout must
        // contain ivStart and flSurface.
        View.inflate(context, getLayoutId(), this);
        startButton = (ImageView) findViewById(R.id.ivStart);
        fullscreenButton = (ImageView) findViewById(R.id.ivFullscreen);
        topLayout = (ViewGroup) findViewById(R.id.clTop);
        bottomLayout = (ViewGroup) findViewById(R.id.clBottom);
        bottomProgress = (ProgressBar) findViewById(R.id.pbBottom);
        surfaceLayout = (ViewGroup) findViewById(R.id.flSurface);
        // The video texture is placed inside surfaceLayout.
        textureViewContainer = surfaceLayout;
        startButton.setOnClickListener(this);
        surfaceLayout.setOnClickListener(this);
        surfaceLayout.setOnTouchListener(this);
        mScreenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        state = STATE_IDLE;
    }

    public AudioManager getAudioManager() {
        return (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public void setUp(VideoUrlSource dataSource, int screen, Class mediaInterfaceClass) {
        lastSetUpTime = System.currentTimeMillis();
        this.dataSource = dataSource;
        this.mediaInterfaceClass = mediaInterfaceClass;
        // A class is instantiated only if it implements JZMediaInterface. If newInstance fails,
        // the error is printed and the media interface already set stays in place.
        if (mediaInterfaceClass != null && JZMediaInterface.class.isAssignableFrom(mediaInterfaceClass)) {
            try {
                Jzvd.setMediaInterface((JZMediaInterface) mediaInterfaceClass.newInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Copies the URL map, title, current index, looping flag and headers into the JZDataSource
        // the engine reads.
        jzDataSource = new JZDataSource(dataSource.urlMap, dataSource.title);
        jzDataSource.currentUrlIndex = dataSource.currentIndex;
        jzDataSource.looping = dataSource.looping;
        jzDataSource.headerMap = dataSource.headers;
        // setScreen runs before onStateNormal, so the screen hooks fire before the state is reset.
        setScreen(screen);
        onStateNormal();
    }

    public void setUp(String url, String title, int screen, Class mediaInterfaceClass) {
        setUp(new VideoUrlSource(url, title), screen, mediaInterfaceClass);
    }

    public void setScreen(int screen) {
        lastScreen = this.screen;
        this.screen = screen;
        // Any other code leaves currentScreen as it was and calls no hook.
        switch (screen) {
            case SCREEN_NORMAL:
                currentScreen = SCREEN_WINDOW_NORMAL;
                onScreenNormal();
                break;
            case SCREEN_FULLSCREEN:
                currentScreen = SCREEN_WINDOW_FULLSCREEN;
                onScreenFullscreen();
                break;
            case SCREEN_TINY:
                currentScreen = SCREEN_WINDOW_TINY;
                onScreenTiny();
                break;
        }
    }

    public void onScreenNormal() {
        JZUtils.setRequestedOrientation(getContext(), NORMAL_ORIENTATION);
    }

    public void onScreenFullscreen() {
        JZUtils.setRequestedOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void onScreenTiny() {
    }

    public void onStartPlay() {
        startVideo();
    }

    @Override
    public void startVideo() {
        // Other library players are completed first. A different current player is then reset,
        // which stops it and releases the engine.
        JzvdMgr.completeAll();
        if (currentJzvd != null && currentJzvd != this) {
            currentJzvd.reset();
        }
        currentJzvd = this;
        initTextureView();
        addTextureView();
        if (audioManager == null) {
            audioManager = getAudioManager();
        }
        // Transient gain on the music stream; it is abandoned in onCompletion and
        // onAutoCompletion.
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        // Keeps the hosting activity's screen on; onAutoCompletion clears the flag.
        JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        JZMediaManager.setDataSource(jzDataSource);
        JZMediaManager.instance().positionInList = positionInList;
        onStatePreparing();
        JzvdMgr.setFirstFloor(this);
    }

    /**
     * Restarts the stream on the same source: the player shows the change-url state until the
     * engine is prepared again.
     */
    public void refreshVideo() {
        if (jzDataSource == null) {
            return;
        }
        // The flag is set before prepare, so the onPrepared that follows takes the change-url
        // branch.
        changingUrl = true;
        onStatePreparingChangeUrl();
        // The old player is released before the same source is set and prepared again.
        JZMediaManager.instance().releaseMediaPlayer();
        JZMediaManager.setDataSource(jzDataSource);
        JZMediaManager.instance().prepare();
    }

    @Override
    public void onPrepared() {
        lastPrepareTime = System.currentTimeMillis();
        // After a refresh the state becomes PREPARING_PLAYING and waits for the first frame in
        // onInfo. Otherwise the state becomes PREPARED and the library's onPrepared runs.
        if (changingUrl) {
            changingUrl = false;
            onStatePreparingPlaying();
        } else {
            state = STATE_PREPARED;
            super.onPrepared();
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        // Only the first rendered frame after a refresh makes the state PLAYING.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && state == STATE_PREPARING_PLAYING) {
            onStatePlaying();
        }
    }

    @Override
    public void setState(int state) {
        // Codes without a case, such as STATE_IDLE or STATE_PREPARED, do nothing.
        switch (state) {
            case STATE_NORMAL:
                onStateNormal();
                break;
            case STATE_PREPARING:
                onStatePreparing();
                break;
            case STATE_PREPARING_CHANGE_URL:
                onStatePreparingChangeUrl();
                break;
            case STATE_PREPARING_PLAYING:
                onStatePreparingPlaying();
                break;
            case STATE_PLAYING:
                onStatePlaying();
                break;
            case STATE_PAUSE:
                onStatePause();
                break;
            case STATE_AUTO_COMPLETE:
                onStateAutoComplete();
                break;
            case STATE_ERROR:
                onStateError();
                break;
        }
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        state = STATE_NORMAL;
    }

    @Override
    public void onStatePreparing() {
        // Sets the library's state directly instead of calling super, and empties both progress
        // bars.
        currentState = CURRENT_STATE_PREPARING;
        state = STATE_PREPARING;
        if (bottomProgress != null) {
            bottomProgress.setProgress(0);
            bottomProgress.setSecondaryProgress(0);
        }
    }

    public void onStatePreparingChangeUrl() {
        currentState = CURRENT_STATE_PREPARING_CHANGING_URL;
        state = STATE_PREPARING_CHANGE_URL;
    }

    /**
     * The library already sees playing, while the own state waits for the first frame.
     */
    public void onStatePreparingPlaying() {
        currentState = CURRENT_STATE_PLAYING;
        state = STATE_PREPARING_PLAYING;
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        state = STATE_PLAYING;
        isPaused = false;
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        state = STATE_PAUSE;
        isPaused = true;
    }

    @Override
    public void onStateError() {
        super.onStateError();
        state = STATE_ERROR;
    }

    @Override
    public void onStateAutoComplete() {
        // Stops the progress timer and sets the bottom bar to 100.
        currentState = CURRENT_STATE_AUTO_COMPLETE;
        state = STATE_AUTO_COMPLETE;
        cancelProgressTimer();
        if (bottomProgress != null) {
            bottomProgress.setProgress(100);
        }
    }

    @Override
    public void onAutoCompletion() {
        // Releases the engine, abandons audio focus and clears the keep-screen-on flag set in
        // startVideo.
        onStateAutoComplete();
        dismissVolumeDialog();
        dismissBrightnessDialog();
        dismissProgressDialog();
        JZMediaManager.instance().releaseMediaPlayer();
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
        JZUtils.scanForActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
        // Empty here; a hook for subclasses that runs after every completion.
        onRelease();
    }

    public void onRelease() {
    }

    /**
     * Stops this player and releases the engine.
     */
    public void reset() {
        // onCompletion runs first (library completion, focus released, hook), then the engine is
        // released. The first-floor slot is cleared only if it still holds this player.
        onCompletion();
        JZMediaManager.instance().releaseMediaPlayer();
        if (JzvdMgr.getFirstFloor() == this) {
            JzvdMgr.setFirstFloor(null);
        }
    }

    @Override
    public void onClick(View v) {
        // Switches between fullscreen and normal and records when the switch happened.
        if (v == fullscreenButton) {
            if (screen == SCREEN_FULLSCREEN) {
                gotoScreenNormal();
            } else {
                lastScreenChangeTime = System.currentTimeMillis();
                setScreen(SCREEN_FULLSCREEN);
            }
            return;
        }
        if (v != startButton) {
            return;
        }
        // Start-button presses are ignored while there is no current URL.
        if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
            return;
        }
        // NORMAL or AUTO_COMPLETE starts; PLAYING or PREPARING_PLAYING pauses; PAUSE resumes.
        // PREPARING, PREPARING_CHANGE_URL and ERROR ignore the press.
        if (state == STATE_NORMAL || state == STATE_AUTO_COMPLETE) {
            startVideo();
        } else if (state == STATE_PLAYING || state == STATE_PREPARING_PLAYING) {
            JZMediaManager.pause();
            onStatePause();
        } else if (state == STATE_PAUSE) {
            JZMediaManager.start();
            onStatePlaying();
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        // A progress of 0 leaves the bar unchanged; only resetProgressAndTime sets it back to 0.
        // The hook below gets the times formatted as text.
        if (progress != 0 && bottomProgress != null) {
            bottomProgress.setProgress(progress);
        }
        onProgress(progress, JZUtils.stringForTime(position), position, JZUtils.stringForTime(duration), duration);
    }

    public void onProgress(float speed, String elapsedText, long elapsedMs, String totalText, long totalMs) {
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        // A buffer value of 0 is skipped in the same way.
        if (bufferProgress != 0 && bottomProgress != null) {
            bottomProgress.setSecondaryProgress(bufferProgress);
        }
    }

    @Override
    public void resetProgressAndTime() {
        if (bottomProgress != null) {
            bottomProgress.setProgress(0);
            bottomProgress.setSecondaryProgress(0);
        }
    }

    @Override
    public void showVolumeDialog(float deltaY, int volumePercent) {
        // No library dialog is shown; subclasses handle volume and brightness through the hooks.
        onVolumeChanged(deltaY, volumePercent);
    }

    @Override
    public void showBrightnessDialog(int brightnessPercent) {
        onBrightnessChanged(brightnessPercent);
    }

    public void onVolumeChanged(float volumePercentage, int progress) {
    }

    public void onBrightnessChanged(int progress) {
    }

    public void gotoScreenNormal() {
        lastScreenChangeTime = System.currentTimeMillis();
        setScreen(SCREEN_NORMAL);
    }

    public static void releaseAllVideos() {
        if (currentJzvd != null) {
            currentJzvd.reset();
            currentJzvd = null;
        }
    }

    public static boolean handleBackPress() {
        // Back only leaves fullscreen. It returns true when it used the press.
        if (currentJzvd != null && currentJzvd.screen == SCREEN_FULLSCREEN) {
            currentJzvd.gotoScreenNormal();
            return true;
        }
        return false;
    }

    public static boolean backPress() {
        return handleBackPress();
    }

    public static void pauseAll() {
        if (currentJzvd == null) {
            return;
        }
        int s = currentJzvd.state;
        // States with nothing to resume (complete, normal, preparing, error) release the player
        // completely. Any other state is saved and paused: PLAYING saves 5, shows the paused state
        // and pauses the engine.
        if (s == STATE_AUTO_COMPLETE || s == STATE_NORMAL || s == STATE_PREPARING || s == STATE_ERROR) {
            releaseAllVideos();
        } else {
            pausedState = s;
            currentJzvd.onStatePause();
            JZMediaManager.pause();
        }
    }

    public static void resumeAll() {
        // Acts only while the current player is paused. If pauseAll found it already paused, it
        // stays paused; a saved 5 restarts playback. The saved state is cleared either way.
        if (currentJzvd != null && currentJzvd.state == STATE_PAUSE) {
            if (pausedState == STATE_PAUSE) {
                currentJzvd.onStatePause();
                JZMediaManager.pause();
            } else {
                currentJzvd.onStatePlaying();
                JZMediaManager.start();
            }
            pausedState = 0;
        }
    }
}
