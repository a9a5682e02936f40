/*
 * Provides the live-room video player view on top of LiveJzvd. It binds the title and back
 * controls, the bottom bar, a loading animation, several overlays (Wi-Fi tips, network disconnect,
 * interruption, live not started or ended) and a danmaku layer. Player state callbacks route into
 * small visibility helpers, and most of them go through setControlsVisibility, which does nothing
 * while changingUrl is set. A tap on the surface starts a six-second auto-hide timer and delays
 * the single-tap action so that a double tap can cancel it. A connectivity receiver is registered
 * by onStartPlay and unregistered by onRelease, both on the application context.
 */
package com.hikvision.ugc.live.liveroom.jzvd;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalsabex.base.ui.widget.HikCheckBox;
import com.hikvision.ugc.R;

import app.log.Logger;
import app.live.invitation.ImmersionBarUtils;
import app.player.NetworkChangeReceiver;
import app.player.NetworkUtils;
import app.player.VideoUrlSource;
import app.ui.callbacks.toast.ToastUtils;
import app.module.common.network.state.NetworkStatus;
import app.module.common.util.ScreenUtils;
import app.ui.StatusBarUtils;

import java.util.ArrayDeque;
import java.util.Timer;
import java.util.TimerTask;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Also listens to the danmaku switch through onCheckedChanged, so checking or unchecking it shows
 * or hides the danmaku view.
 */
public class JzLiveVideoView extends LiveJzvd implements CompoundButton.OnCheckedChangeListener {

    /**
     * Static, so one auto-hide timer is shared by every instance; scheduleHideUi cancels whichever
     * timer was stored here before it replaces it.
     */
    public static Timer hideTimer;
    /**
     * Taken from the loading ImageView's drawable in initViews; showLoadingIndicator and
     * hideLoading start and stop it together with the view's visibility.
     */
    public AnimationDrawable loadingAnimation;
    public long lastEventTime = -99L;

    //控件
    public ConstraintLayout notInProgressLayout;
    public TextView statusText;
    public TextView liveTimeText;
    public TextView brightnessText;
    public ProgressBar brightnessProgress;
    public Dialog brightnessDialog;
    public ProgressBar volumeProgress;
    public TextView volumeText;
    public ImageView volumeIcon;
    public Dialog volumeDialog;
    public FrameLayout interruptLayout;

    /**
     * Set only in registerNetworkReceiver, from the Wi-Fi check rather than from general
     * connectivity.
     */
    public boolean networkConnected;
    /**
     * Cleared by the first playing callback, so only the first start of playback hides the
     * controls and starts the danmaku; later starts only refresh the start button and hide the
     * spinner.
     */
    public boolean firstPlay = true;
    public LinearLayout wifiTipsLayout;
    public LinearLayout networkDisconnectLayout;
    public ImageView backButton, menuButton;
    public HikCheckBox followCheckBox, praiseCheckBox;
    public FrameLayout praiseLayout;
    /**
     * Paired with hideTimer; both are cancelled together in cancelTimers.
     */
    public HideControlsTask hideTask;
    public DanmakuView danmakuView;
    public HikCheckBox danmakuSwitch;
    public ImageView refreshButton;
    public TextView retryButton;
    public TextView titleText;
    public ImageView loadingView;
    public ImageView thumbView;
    // The live room's auto-rotation state: -1 none, 0 portrait kept, 1 full screen kept.
    public int autoRotateState = -1;
    /**
     * Time of the last ACTION_UP on the surface, compared against doubleClickInterval in onTouch
     * to detect a double tap.
     */
    public long lastClickTime = 0L;
    /**
     * Double-tap window in milliseconds; a single-tap action is posted 20 ms later than this so
     * that a second tap can still cancel it.
     */
    public long doubleClickInterval = 200L;
    /**
     * Holds the newest single-tap runnables (at most two after trimming in onTouch), so that a
     * double tap can remove them from the view's queue before they run.
     */
    public ArrayDeque<Runnable> pendingTasks = new ArrayDeque<>();


    /**
     * Created together with the view and bound to it; the same receiver object is registered and
     * unregistered on every cycle.
     */
    public BroadcastReceiver networkReceiver = new NetworkChangeReceiver(this);

    public JzLiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JzLiveVideoView(Context context) {
        super(context);
    }

    @Override
    public void initViews(Context context) {
        // super.initViews must run first: bottomLayout is read below and is not assigned in this
        // method, so it has to be set by then.
        super.initViews(context);
        // topLayout is reassigned to the live layout's own top bar, and the title, back and follow
        // controls are looked up inside it.
        topLayout = (ViewGroup) findViewById(R.id.clTop);
        titleText = (TextView) topLayout.findViewById(R.id.tvTitle);
        backButton = (ImageView) topLayout.findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);
        menuButton = (ImageView) topLayout.findViewById(R.id.ivMenu);
        followCheckBox = (HikCheckBox) topLayout.findViewById(R.id.hcbFollow);
        thumbView = (ImageView) findViewById(R.id.ivThumb);
        thumbView.setOnClickListener(this);
        loadingView = (ImageView) findViewById(R.id.ivLoading);
        // The cast requires the loading image in the layout to carry an AnimationDrawable,
        // otherwise this line throws ClassCastException.
        loadingAnimation = (AnimationDrawable) loadingView.getDrawable();
        refreshButton = (ImageView) bottomLayout.findViewById(R.id.ivRefresh);
        refreshButton.setOnClickListener(this);
        danmakuSwitch = (HikCheckBox) bottomLayout.findViewById(R.id.hcbDanmukuSwitch);
        danmakuSwitch.setOnCheckedChangeListener(this);
        praiseLayout = (FrameLayout) bottomLayout.findViewById(R.id.flPraise);
        praiseCheckBox = (HikCheckBox) praiseLayout.findViewById(R.id.hcbPraise);
        wifiTipsLayout = (LinearLayout) findViewById(R.id.llWifiTips);
        wifiTipsLayout.findViewById(R.id.tvWifiKeepPlay).setOnClickListener(this);
        networkDisconnectLayout = (LinearLayout) findViewById(R.id.llNetworkDisconnect);
        interruptLayout = (FrameLayout) findViewById(R.id.flLiveInterrupt);
        retryButton = (TextView) networkDisconnectLayout.findViewById(R.id.tvRetry);
        retryButton.setOnClickListener(this);
        notInProgressLayout = (ConstraintLayout) findViewById(R.id.llLiveNotInProgress);
        statusText = (TextView) notInProgressLayout.findViewById(R.id.tvStatusMessage);
        liveTimeText = (TextView) notInProgressLayout.findViewById(R.id.tvLiveTimeMessage);
        danmakuView = (DanmakuView) findViewById(R.id.dvDanmaku);
        // Only on the first initialisation is the audio manager fetched, and LiveJzvd's shared
        // focus listener is released through it.
        if (audioManager == null) {
            audioManager = getAudioManager();
            audioManager.abandonAudioFocus(LiveJzvd.audioFocusListener);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ugc_jz_layout_live;
    }

    @Override
    public void onScreenTiny() {
        super.onScreenTiny();
        // In the small screen mode the top bar, the bottom bar and the thumbnail are hidden and
        // the spinner is stopped.
        setControlsVisibility(View.INVISIBLE, View.INVISIBLE, false, View.INVISIBLE);
    }

    /**
     * 取消定时器
     */
    public void cancelTimers() {
        Timer timer = hideTimer;
        if (timer != null) {
            timer.cancel();
        }
        TimerTask task = hideTask;
        if (task != null) {
            task.cancel();
        }
    }

    @Override
    public void setUp(VideoUrlSource dataSource, int screen, Class mediaInterfaceClass) {
        // Debounce: a call made within 200 ms of the last setUp or the last prepare is dropped
        // silently. For example, a second setUp 150 ms after the first returns here without
        // changing the title or the screen.
        if (System.currentTimeMillis() - lastSetUpTime < 200L) {
            return;
        }
        if (System.currentTimeMillis() - lastPrepareTime < 200L) {
            return;
        }
        super.setUp(dataSource, screen, mediaInterfaceClass);
        titleText.setText(dataSource.title);
        // The screen is set again after super.setUp, and follow visibility is then derived from
        // it, because setFollowVisibility only shows the button when screen is 1.
        setScreen(screen);
        setFollowVisibility(View.VISIBLE);
    }

    public void showLoading() {
        Logger.tag("LiveLoading").log("showLoading:3");
        showLoadingIndicator();
    }

    public void onPlayingStarted() {
        // Same branch as onStatePlaying. On the first start, hideControlsAndOrient also hides the
        // spinner through setControlsVisibility, unless changingUrl is set.
        if (firstPlay) {
            firstPlay = false;
            hideControlsAndOrient();
            showDanmaku();
        } else {
            updateStartButtonImage();
            hideLoading();
        }
    }

    public void showTopBar() {
        // Screen values other than 0 and 1 leave every control unchanged.
        if (screen == 0 || screen == 1) {
            setControlsVisibility(View.VISIBLE, View.INVISIBLE, false, View.VISIBLE);
        }
    }

    public void showAllControls() {
        if (screen == 0 || screen == 1) {
            setControlsVisibility(View.VISIBLE, View.VISIBLE, false, View.VISIBLE);
        }
    }

    /**
     * Differs from hideControlsAndOrient only for screen 0, where the status bar is shown on
     * immersion rather than hidden.
     */
    public void hideControlsInFullscreen() {
        switch (screen) {
            case 0:
                setControlsVisibility(View.INVISIBLE, View.INVISIBLE, false, View.INVISIBLE);
                ImmersionBarUtils.INSTANCE.showStatusBarOnImmersion((Activity) getContext());
                break;
            case 1:
                setControlsVisibility(View.INVISIBLE, View.INVISIBLE, false, View.INVISIBLE);
                break;
        }
    }

    /**
     * For screens 0 and 1 this does the same as showControlsAndOrient; both leave the thumbnail
     * hidden.
     */
    public void showControlsInFullscreen() {
        switch (screen) {
            case 0:
                setControlsVisibility(View.VISIBLE, View.VISIBLE, false, View.INVISIBLE);
                ImmersionBarUtils.INSTANCE.showStatusBarOnImmersion((Activity) getContext());
                break;
            case 1:
                setControlsVisibility(View.VISIBLE, View.VISIBLE, false, View.INVISIBLE);
                break;
        }
    }

    /**
     * Used when playback starts and from toggleUi. For screen 0 it also hides the status bar
     * through the activity, so getContext() has to be an Activity.
     */
    public void hideControlsAndOrient() {
        switch (screen) {
            case 0:
                setControlsVisibility(View.INVISIBLE, View.INVISIBLE, false, View.INVISIBLE);
                ImmersionBarUtils.INSTANCE.hideStatusBar((Activity) getContext());
                break;
            case 1:
                setControlsVisibility(View.INVISIBLE, View.INVISIBLE, false, View.INVISIBLE);
                break;
        }
    }

    public void showControlsAndOrient() {
        switch (screen) {
            case 0:
                setControlsVisibility(View.VISIBLE, View.VISIBLE, false, View.INVISIBLE);
                ImmersionBarUtils.INSTANCE.showStatusBarOnImmersion((Activity) getContext());
                break;
            case 1:
                setControlsVisibility(View.VISIBLE, View.VISIBLE, false, View.INVISIBLE);
                break;
        }
    }

    public void showPreparing() {
        Logger.tag("LiveLoading").log("showLoading:2");
        showLoadingIndicator();
        // The bottom bar is hidden only when the previous screen was 0 and no URL change is in
        // progress; in any other case it keeps its current visibility.
        if (lastScreen == 0 && !changingUrl) {
            bottomLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs on the Timer's background thread, so it only delegates to autoHideUi, which moves the
     * view work onto the UI thread.
     */
    public class HideControlsTask extends TimerTask {
        @Override
        public void run() {
            JzLiveVideoView.this.autoHideUi();
        }
    }

    public void autoHideUi() {
        // States 0, 8 and 7 skip the auto-hide, so controls shown in those states stay on screen
        // after the six-second timer fires.
        if (state != 0 && state != 8 && state != 7) {
            // post() runs the block on the UI thread, because views must not be touched from the
            // Timer thread.
            post(() -> {
                bottomLayout.setVisibility(View.INVISIBLE);
                topLayout.setVisibility(View.INVISIBLE);
                int orientation = getContext().getResources().getConfiguration().orientation;
                boolean isFullscreen = ScreenUtils.isFullScreen(JzLiveVideoView.this);
                // System UI is hidden when the device is in portrait or when ScreenUtils does not
                // report this view as full screen; in landscape full screen it is left alone.
                if (orientation == Configuration.ORIENTATION_PORTRAIT || !isFullscreen) {
                    StatusBarUtils.INSTANCE.hideSystemUi(((Activity) getContext()).getWindow());
                }
            });
        }
    }

    public void hideLoading() {
        // The visibility guard makes repeated calls cheap and keeps the animation from being
        // stopped twice.
        if (loadingView.getVisibility() != GONE) {
            loadingView.setVisibility(GONE);
            loadingAnimation.stop();
        }
    }

    /**
     * Called after volume and brightness gestures. It acts only while the bottom bar is visible,
     * and what it does depends on the state: 1 goes back to the preparing look, 5 and 6 hide the
     * controls, and 7 keeps only the top bar.
     */
    public void clearUiOnClick() {
        Logger.tag("JzLiveVideoView").log("onCLickUiToggleToClear");
        if (state == 1) {
            if (bottomLayout.getVisibility() == View.VISIBLE) {
                showPreparing();
            }
        } else if (state == 5) {
            if (bottomLayout.getVisibility() == View.VISIBLE) {
                hideControlsAndOrient();
            }
        } else if (state == 6) {
            if (bottomLayout.getVisibility() == View.VISIBLE) {
                hideControlsInFullscreen();
            }
        } else if (state == 7) {
            if (bottomLayout.getVisibility() == View.VISIBLE) {
                showTopBar();
            }
        }
    }

    public void toggleUi() {
        Logger.tag("JzLiveVideoView").log("onClickUiToggle:" + state);
        // States 5, 1 and 3 use the AndOrient pair and state 6 uses the InFullscreen pair. For
        // screen 0 they differ in whether the status bar is hidden; any other state ignores the
        // tap. The bottom bar's visibility decides between showing and hiding.
        if (state == 5 || state == 1 || state == 3) {
            Logger.tag("JzLiveVideoView").log("onClickUiToggle2");
            if (bottomLayout.getVisibility() == View.VISIBLE) {
                Logger.tag("JzLiveVideoView").log("onClickUiToggle21");
                hideControlsAndOrient();
            } else {
                Logger.tag("JzLiveVideoView").log("onClickUiToggle22");
                showControlsAndOrient();
            }
        } else if (state == 6) {
            Logger.tag("JzLiveVideoView").log("onClickUiToggle3");
            if (bottomLayout.getVisibility() == View.VISIBLE) {
                Logger.tag("JzLiveVideoView").log("onClickUiToggle31");
                hideControlsInFullscreen();
            } else {
                Logger.tag("JzLiveVideoView").log("onClickUiToggle32");
                showControlsInFullscreen();
            }
        }
    }

    public void moveToWindow() {
        // Moves the view out of its parent into the activity's decor view at full size, and pushes
        // the old parent onto the shared LiveJzvd.viewStack so that restoreFromWindow can put it
        // back.
        ViewGroup oldContainer = (ViewGroup) getParent();
        oldContainer.removeView(this);
        LiveJzvd.viewStack.add(oldContainer);
        ViewGroup contentView = (ViewGroup) NetworkUtils.scanForActivity(getContext()).getWindow().getDecorView();
        contentView.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void restoreFromWindow() {
        // An empty stack makes this a no-op. Otherwise the newest saved container is cleared of
        // all its children, receives this view back, and is then popped, so each move has to be
        // undone in reverse order.
        if (LiveJzvd.viewStack.size() > 0) {
            ViewGroup contentView = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
            contentView.removeView(this);
            LiveJzvd.viewStack.getLast().removeAllViews();
            LiveJzvd.viewStack.getLast().addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            LiveJzvd.viewStack.removeLast();
        }
    }

    public void showLoadingIndicator() {
        // Starts the animation only on the change to visible, so repeated calls do not restart it.
        if (loadingView.getVisibility() != VISIBLE) {
            loadingView.setVisibility(VISIBLE);
            loadingAnimation.start();
        }
    }

    public void showNetworkDisconnect() {
        // setControlsVisibility also sets follow visibility from the top bar, which would show the
        // follow button when screen is 1. It is therefore hidden again after the overlay is shown.
        setControlsVisibility(View.VISIBLE, View.VISIBLE, false, View.INVISIBLE);
        networkDisconnectLayout.setVisibility(View.VISIBLE);
        setFollowVisibility(View.INVISIBLE);
    }

    public void showWifiTips() {
        setControlsVisibility(View.VISIBLE, View.VISIBLE, false, View.INVISIBLE);
        setFollowVisibility(View.INVISIBLE);
        // The disconnect overlay is hidden so that the Wi-Fi prompt is the only overlay shown.
        networkDisconnectLayout.setVisibility(View.GONE);
        wifiTipsLayout.setVisibility(View.VISIBLE);
    }

    public void showInterrupted() {
        switch (screen) {
            case 0:
                setControlsVisibility(View.VISIBLE, View.INVISIBLE, false, View.INVISIBLE);
                interruptLayout.setVisibility(View.VISIBLE);
                // The top bar is set visible directly as well, because setControlsVisibility
                // changes nothing while changingUrl is set, and the interruption overlay still
                // needs the back button.
                topLayout.setVisibility(View.VISIBLE);
                setFollowVisibility(View.INVISIBLE);
                ImmersionBarUtils.INSTANCE.showStatusBarOnImmersion((Activity) getContext());
                break;
            case 1:
                setControlsVisibility(View.VISIBLE, View.INVISIBLE, false, View.INVISIBLE);
                interruptLayout.setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.VISIBLE);
                setFollowVisibility(View.INVISIBLE);
                break;
        }
    }

    public final void showDanmaku() {
        // If danmaku is not yet prepared, nothing happens and nothing here retries later.
        if (this.danmakuView.isPrepared()) {
            this.danmakuView.setVisibility(VISIBLE);
            this.danmakuView.start();
        }
    }

    public void scheduleHideUi() {
        // Both the old timer and the old task are cancelled first. A cancelled java.util.Timer
        // cannot schedule again, so a new Timer is created on every call, which restarts the 6000
        // ms countdown.
        cancelTimers();
        hideTimer = new Timer();
        hideTask = new JzLiveVideoView.HideControlsTask();
        hideTimer.schedule(hideTask, 6000L);
    }

    public void showLiveEnded(String time) {
        setControlsVisibility(View.VISIBLE, View.INVISIBLE, false, View.INVISIBLE);
        notInProgressLayout.setVisibility(View.VISIBLE);
        // The status text is a fixed Chinese string meaning the live broadcast has ended.
        statusText.setText("直播已结束");
        liveTimeText.setText(time);
        // setControlsVisibility just hid the thumbnail, so this line must come after it to show
        // the cover behind the message.
        thumbView.setVisibility(View.VISIBLE);
        setFollowVisibility(View.INVISIBLE);
        ImmersionBarUtils.INSTANCE.showStatusBarOnImmersion((Activity) getContext());
    }

    public void showLiveNotStarted(String broadcastTime) {
        setControlsVisibility(View.VISIBLE, View.INVISIBLE, false, View.INVISIBLE);
        notInProgressLayout.setVisibility(View.VISIBLE);
        // The status text is a fixed Chinese string meaning the live broadcast has not started; as
        // in showLiveEnded, the thumbnail is shown after the controls are set.
        statusText.setText("直播未开始");
        liveTimeText.setText(broadcastTime);
        thumbView.setVisibility(View.VISIBLE);
        setFollowVisibility(View.INVISIBLE);
        ImmersionBarUtils.INSTANCE.showStatusBarOnImmersion((Activity) getContext());
    }

    /**
     * Central visibility switch: the arguments are the visibility of the top bar, the bottom bar
     * and the thumbnail, plus whether the spinner runs. The whole update is skipped while
     * changingUrl is set, so callers that must show an overlay anyway set it themselves.
     */
    public void setControlsVisibility(int topCon, int bottomCon, boolean isLoading, int posterImg) {
        Logger.tag("Live").log("topCon:" + topCon + "; bottomCon:" + bottomCon + "; posterImg:" + posterImg);
        if (!changingUrl) {
            topLayout.setVisibility(topCon);
            // Follows the top bar, but setFollowVisibility hides the follow button whenever screen
            // is not 1.
            setFollowVisibility(topCon);
            if (isLoading) {
                Logger.tag("LiveLoading").log("showLoading:4");
                showLoadingIndicator();
            } else {
                Logger.tag("LiveLoading").log("hideLoading:2");
                hideLoading();
            }
            thumbView.setVisibility(posterImg);
            bottomLayout.setVisibility(bottomCon);
            // The start button icon is refreshed last, from the current state, so that it matches
            // the bar just shown.
            updateStartButtonImage();
        }
    }

    /**
     * 关注按钮仅在 screen 为 1 时按传入值显示，否则隐藏
     */
    public final void setFollowVisibility(int visibility) {
        if (screen == 1) {
            followCheckBox.setVisibility(visibility);
        } else {
            followCheckBox.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 更新startbutton，启停切换
     */
    public final void updateStartButtonImage() {
        Logger.tag("JZVD").log("updateStartButtonImage->" + state);
        // States 5 and 3 show the pause icon and the refresh button, state 1 shows the pause icon
        // and leaves refresh as it is, state 8 changes nothing, and every other state shows the
        // start icon with refresh hidden.
        if (state == 5 || state == 3) {
            startButton.setImageResource(R.drawable.img_pause_video);
            refreshButton.setVisibility(VISIBLE);
        } else if (state == 1) {
            startButton.setImageResource(R.drawable.img_pause_video);
        } else if (state == 7) {
            startButton.setImageResource(R.drawable.img_start_video);
            refreshButton.setVisibility(INVISIBLE);
        } else if (state != 8) {
            startButton.setImageResource(R.drawable.img_start_video);
            refreshButton.setVisibility(INVISIBLE);
        }
    }


    @Override
    public void onProgress(float speed, String elapsedText, long elapsedMs, String totalText, long totalMs) {
        super.onProgress(speed, elapsedText, elapsedMs, totalText, totalMs);
    }

    @Override
    public void onVolumeChanged(float volumePercentage, int progress) {
        super.onVolumeChanged(volumePercentage, progress);
        // The dialog is inflated and built only once and reused afterwards, which also keeps the
        // view references below valid.
        if (volumeDialog == null) {
            View localView = LayoutInflater.from(getContext()).inflate(R.layout.jz_dialog_volume, null);
            volumeIcon = (ImageView) localView.findViewById(R.id.volume_image_tip);
            volumeText = (TextView) localView.findViewById(R.id.tv_volume);
            volumeProgress = (ProgressBar) localView.findViewById(R.id.volume_progressbar);
            volumeDialog = createDialog(localView);
        }
        if (!volumeDialog.isShowing()) {
            volumeDialog.show();
        }
        // The icon is chosen from the raw progress before it is clamped, so any value of 0 or
        // below gets the muted icon.
        if (progress <= 0) {
            volumeIcon.setBackgroundResource(R.drawable.jz_close_volume);
        } else {
            volumeIcon.setBackgroundResource(R.drawable.jz_add_volume);
        }
        // The value is clamped to 0..100 for the label and the bar; for example 130 becomes 100
        // and shows "100%", and -5 becomes 0.
        if (progress > 100) {
            progress = 100;
        } else if (progress < 0) {
            progress = 0;
        }
        volumeText.setText(progress + "%");
        volumeProgress.setProgress(progress);
        // Hides visible controls, so they do not cover the dialog while the gesture is in
        // progress.
        clearUiOnClick();
    }

    @Override
    public void onBrightnessChanged(int progress_int) {
        super.onBrightnessChanged(progress_int);
        // Built once on first use, like the volume dialog; the value is clamped to 0..100 in the
        // same way before it is displayed.
        if (brightnessDialog == null) {
            View localView = LayoutInflater.from(getContext()).inflate(R.layout.jz_dialog_brightness, null);
            brightnessText = (TextView) localView.findViewById(R.id.tv_brightness);
            brightnessProgress = (ProgressBar) localView.findViewById(R.id.brightness_progressbar);
            brightnessDialog = createDialog(localView);
        }
        if (!brightnessDialog.isShowing()) {
            brightnessDialog.show();
        }
        if (progress_int > 100) {
            progress_int = 100;
        } else if (progress_int < 0) {
            progress_int = 0;
        }
        brightnessText.setText(progress_int + "%");
        brightnessProgress.setProgress(progress_int);
        clearUiOnClick();
    }

    @Override
    public void dismissVolumeDialog() {
        super.dismissVolumeDialog();
        // The dialog is null until the first volume change, so dismissing before that does
        // nothing.
        Dialog dialog = this.volumeDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void dismissBrightnessDialog() {
        super.dismissBrightnessDialog();
        // Stays null until the first brightness change; the check makes an early dismiss a no-op.
        Dialog dialog = this.brightnessDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void dismissProgressDialog() {
        super.dismissProgressDialog();
    }

    public Dialog createDialog(View view) {
        Dialog dialog = new Dialog(getContext(), R.style.jz_style_dialog_progress);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // The three flags keep the dialog from taking focus or touches, so touch events go to the
        // windows behind it and the player keeps receiving the drag that is changing the value.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Centred over the screen at its content size.
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        return dialog;
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        Logger.tag("JzLiveVideoView").log("onStateNormal");
        // State normal shows both bars and the thumbnail, for screens 0 and 1 only.
        showAllControls();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        Logger.tag("JzLiveVideoView").log("onStatePreparing");
        showPreparing();
    }

    @Override
    public void onStatePreparingPlaying() {
        Logger.tag("JzLiveVideoView").log("onStatePreparingPlaying");
        super.onStatePreparingPlaying();
        onPlayingStarted();
    }

    @Override
    public void onStatePreparingChangeUrl() {
        Logger.tag("JzLiveVideoView").log("onStatePreparingChangeUrl");
        super.onStatePreparingChangeUrl();
        // Only the spinner is shown during a URL change, because setControlsVisibility would skip
        // its work while changingUrl is set.
        showLoading();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        Logger.tag("JzLiveVideoView").log("onStatePlaying");
        // Repeats the branch in onPlayingStarted; a change to either one should be copied to the
        // other.
        if (firstPlay) {
            firstPlay = false;
            hideControlsAndOrient();
            showDanmaku();
        } else {
            updateStartButtonImage();
            hideLoading();
        }
    }

    @Override
    public void onStatePause() {
        Logger.tag("JzLiveVideoView").log("onStatePause");
        super.onStatePause();
        // Shows the controls and then cancels the auto-hide timer, so they stay visible for as
        // long as playback is paused.
        showControlsInFullscreen();
        cancelTimers();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        Logger.tag("JzLiveVideoView").log("onStateError");
        // The error overlay depends on connectivity: with a connection the live stream is shown as
        // interrupted, and without one the disconnect prompt with its retry button appears.
        if (NetworkStatus.isConnected()) {
            showInterrupted();
        } else {
            showNetworkDisconnect();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // After completion only the top bar stays visible, and the auto-hide timer is cancelled so
        // it cannot hide it.
        showTopBar();
        cancelTimers();
        Logger.tag("JzLiveVideoView").log("onStateAutoComplete");
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        cancelTimers();
        Logger.tag("JzLiveVideoView").log("onAutoCompletion");
    }

    @Override
    public void onClick(View v) {
        Logger.tag("JzLiveVideoView").log("onClick1");
        // super.onClick runs first for every view, and the branches below then add this view's
        // handling by id.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ivThumb) {
            Logger.tag("JzLiveVideoView").log("onClick2");
            // A missing data source, an empty URL map or a null current URL shows a toast and
            // starts nothing.
            if (dataSource == null || dataSource.urlMap.isEmpty() || dataSource.getCurrentUrl() == null) {
                Logger.tag("JzLiveVideoView").log("onClick21");
                Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                return;
            }
            if (state == 0) {
                Logger.tag("JzLiveVideoView").log("onClick22");
                // Only URLs that start with neither "file" nor "/" count as remote. A remote URL
                // without Wi-Fi shows the Wi-Fi prompt unless the user has already chosen to keep
                // playing.
                if (!dataSource.getCurrentUrl().toString().startsWith("file") && !dataSource.getCurrentUrl().toString().startsWith("/") &&
                        !NetworkUtils.isWifiConnected(getContext()) && !LiveJzvd.wifiKeepPlay) {
                    Logger.tag("JzLiveVideoView").log("onClick23");
                    showWifiTips();
                    return;
                }
                Logger.tag("JzLiveVideoView").log("onClick24");
                onStartPlay();
            } else if (state == 7) {
                Logger.tag("JzLiveVideoView").log("onClick25");
                toggleUi();
            }
        } else if (id == R.id.flSurface) {
            Logger.tag("JzLiveVideoView").log("onClick3");
            scheduleHideUi();
        } else if (id == R.id.ivBack) {
            // backPressState is reset before the static back handler runs.
            backPressState = 0;
            LiveJzvd.backPress();
        } else if (id == R.id.tvRetry) {
            Logger.tag("JzLiveVideoView").log("onClick4");
            // Unlike the thumbnail branch, this path reads dataSource without a null check, so
            // retry relies on setUp having run.
            if (dataSource.urlMap.isEmpty() || dataSource.getCurrentUrl() == null) {
                ToastUtils.show(R.string.no_url);
                return;
            }
            // Local paths skip both network checks. A remote URL first needs a connection, then
            // Wi-Fi or the keep-playing choice, and each failed check shows its own overlay
            // instead of playing.
            if (!dataSource.getCurrentUrl().toString().startsWith("file") && !dataSource.getCurrentUrl().toString().startsWith("/")) {
                if (!NetworkStatus.isConnected()) {
                    showNetworkDisconnect();
                    return;
                }
                if (!NetworkUtils.isWifiConnected(getContext()) && !LiveJzvd.wifiKeepPlay) {
                    showWifiTips();
                    return;
                }
            }
            startVideo();
            // The state is forced to 1 right after starting, so the UI follows the preparing path.
            setState(1);
        } else if (id == R.id.ivRefresh) {
            // Follow visibility is matched to the current top bar before the stream is reloaded.
            setFollowVisibility(topLayout.getVisibility());
            refreshVideo();
        } else if (id == R.id.tvWifiKeepPlay) {
            wifiTipsLayout.setVisibility(GONE);
            setFollowVisibility(topLayout.getVisibility());
            onStartPlay();
            // wifiKeepPlay lives on LiveJzvd as a static field, so once it is set the Wi-Fi prompt
            // is skipped by every later check in this and other instances.
            LiveJzvd.wifiKeepPlay = true;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.flSurface) {
            int eventId = event.getAction();
            switch (eventId) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    // Every lift on the surface restarts the six-second auto-hide countdown.
                    scheduleHideUi();
                    Runnable clickRun = () -> {
                        // The locked and paused flags are read when the delayed runnable runs, not
                        // when the tap happens.
                        if (isLocked) {
                            return;
                        }
                        if (isPaused) {
                            return;
                        }
                        toggleUi();
                    };
                    // The single-tap toggle runs 220 ms after the lift (200 + 20), which leaves
                    // time for a second tap to cancel it.
                    v.postDelayed(clickRun, this.doubleClickInterval + 20L);
                    this.pendingTasks.add(clickRun);
                    // The queue is trimmed to the two newest runnables, which is enough to cancel
                    // both taps of a double tap.
                    while (this.pendingTasks.size() > 2) {
                        this.pendingTasks.pollFirst();
                    }
                    long now = System.currentTimeMillis();
                    // 两次抬起间隔小于阈值视为双击：取消单击任务并切换播放状态
                    if (now - this.lastClickTime < this.doubleClickInterval) {
                        // Example: a lift at t=1000 posts a toggle for t=1220. A second lift at
                        // t=1150 is 150 ms later, which is less than 200, so both queued toggles
                        // are removed and, in state 5 or 6, the start button is clicked instead. A
                        // third lift at t=1300 is again within 200 ms of the second one and also
                        // counts as a double tap.
                        for (Runnable task : this.pendingTasks) {
                            v.removeCallbacks(task);
                        }
                        if (state == 5 || state == 6) {
                            Log.d("JZVD", "doublClick [" + this.hashCode() + "] ");
                            startButton.performClick();
                        }
                    }
                    this.lastClickTime = now;
                    break;
                default:
                    break;
            }
        }
        // The event is always passed on to LiveJzvd's own touch handling, whatever happened above.
        return super.onTouch(v, event);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Bound to the danmaku switch in initViews: checked shows the danmaku layer and
            // unchecked hides it.
            danmakuView.show();
        } else {
            danmakuView.hide();
        }
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
    }

    /**
     * 记录当前网络状态并注册网络变化广播
     */
    public void registerNetworkReceiver(Context context) {
        if (context == null) {
            return;
        }
        // Records only whether Wi-Fi is connected at the time of registration, not whether any
        // network is up.
        networkConnected = NetworkUtils.isWifiConnected(context);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Listens for ConnectivityManager.CONNECTIVITY_ACTION broadcasts; the callers pass the
        // application context, and unregistering must use that same context.
        context.registerReceiver(networkReceiver, intentFilter);
    }

    /**
     * 解绑广播
     */
    public void unregisterNetworkReceiver(Context context) {
        if (context == null) {
            return;
        }
        // Android throws IllegalArgumentException when the receiver is not registered, so
        // releasing without a previous onStartPlay only prints the stack trace.
        try {
            context.unregisterReceiver(networkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStartPlay() {
        super.onStartPlay();
        // The receiver is registered every time playback starts and removed in onRelease.
        registerNetworkReceiver(getApplicationContext());
    }

    @Override
    public void onScreenNormal() {
        super.onScreenNormal();
        // In the normal screen the thin bottom progress bar is shown and the praise button is
        // removed; onScreenFullscreen swaps the two.
        bottomProgress.setVisibility(VISIBLE);
        praiseLayout.setVisibility(GONE);
    }

    @Override
    public void onScreenFullscreen() {
        super.onScreenFullscreen();
        bottomProgress.setVisibility(GONE);
        praiseLayout.setVisibility(VISIBLE);
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Stops any pending auto-hide and detaches the network receiver, so neither one outlives
        // the player.
        cancelTimers();
        unregisterNetworkReceiver(getApplicationContext());
    }
}
