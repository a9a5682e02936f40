/*
 * Adapts the JzvdStd video player with a mute toggle, a continue-watching bar shown instead of the
 * Wi-Fi prompt, a duration label, and a buffering spinner driven by stalled progress. init binds
 * the sound icon, duration label and bottom bar and records the starting music volume. Touch-up
 * and clicks then keep the icon image, its "1"/"0" tag and lastVolume in step with the music
 * stream volume. setUp chooses back-button and label visibility per screen mode, and every click
 * is reported to the analytics helper.
 */
package com.hikvision.security.support.widget;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZDataSource;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.hikvision.aop.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.log.Logger;

/**
 * 自定义视频播放器
 */
public class HikJzvdStd extends JzvdStd implements View.OnClickListener {

  public ImageView soundIcon;

  public LinearLayout bottomLayout;

  /**
   * Shows a caller-supplied duration string from setStdDuration; full-screen setup hides it.
   */
  public TextView stdDurationView;

  /**
   * Last non-zero music volume seen, restored on unmute; it starts as the volume at init, which
   * may be 0.
   */
  public int lastVolume;

  /**
   * Position from the previous progress update; -99 means none yet, so the first update never
   * counts as a stall.
   */
  public long lastProgress = -99;

  public HikJzvdStd(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public HikJzvdStd(Context context) {
    super(context);
  }

  /**
   * 显示底部布局，隐藏其余控件
   */
  @Override
  public void showWifiDialog() {
    startButton.setVisibility(View.GONE);
    bottomLayout.setVisibility(View.VISIBLE);
    topContainer.setVisibility(INVISIBLE);
  }

  @Override
  public void setUp(JZDataSource o, int screen) {
    super.setUp(o, screen);
    // Full screen shows the extra control and hides the duration label; other modes leave that
    // label as it was.
    if (screen == SCREEN_WINDOW_FULLSCREEN) {
      backButton.setVisibility(VISIBLE);
      // Only this branch changes the label's visibility, so once gone it stays gone if the same
      // player is set up again in another mode.
      stdDurationView.setVisibility(View.GONE);
    } else {
      backButton.setVisibility(INVISIBLE);
    }
  }


  /**
   * This and the state, prepared and UI-toggle overrides below only call the superclass.
   */
  @Override
  public void onStateNormal() {
    super.onStateNormal();
  }

  @Override
  public void onStatePreparing() {
    super.onStatePreparing();
  }

  @Override
  public void onStatePlaying() {
    super.onStatePlaying();
  }

  @Override
  public void onStatePause() {
    super.onStatePause();
  }

  @Override
  public void init(Context context) {
    super.init(context);
    soundIcon = findViewById(R.id.jz_sound);
    stdDurationView = findViewById(R.id.jz_stdDuration);
    bottomLayout = findViewById(R.id.bottom_layout);
    Button bottomContinueTextView = findViewById(R.id.jz_bottom_continue_watching);
    soundIcon.setOnClickListener(this);
    bottomContinueTextView.setOnClickListener(this);
    // Seeds lastVolume so the first unmute restores the device volume from init, unless that
    // volume was 0.
    lastVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
  }

  /**
   * Relies on init having bound stdDurationView; it sets the text even while the label is hidden.
   */
  public void setStdDuration(String duration) {
    stdDurationView.setText(duration);
  }

  @Override
  public void onPrepared() {
    super.onPrepared();
  }

  @Override
  public void onClickUiToggle() {
    super.onClickUiToggle();
  }


  /**
   * 手指抬起时根据当前音量更新声音图标
   */
  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // Only touch-up refreshes the icon, so volume changed during a gesture is reflected once the
    // finger lifts; a non-zero value also becomes lastVolume.
    if(event.getAction() == MotionEvent.ACTION_UP) {
      int curVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
      if(curVolume > 0) {
        soundIcon.setImageResource(R.drawable.jz_sound_enable);
        soundIcon.setTag("1");
        lastVolume = curVolume;
      } else {
        soundIcon.setImageResource(R.drawable.jz_sound_disable);
        soundIcon.setTag("0");
      }
    }
    return super.onTouch(view, event);
  }

  @Override
  public void onProgress(int progress, long position, long duration) {
    super.onProgress(progress, position, duration);
    // While playing, an unchanged position between two updates is taken as buffering, so the
    // loading view shows until the position moves.
    if(currentState == CURRENT_STATE_PLAYING && lastProgress == position) {
      Logger.log("正在缓冲...");
      loadingProgressBar.setVisibility(VISIBLE);
    } else {
      // lastProgress is stored only when the position moves, so 5000, 5000, 5000 keeps the spinner
      // shown until 5250 arrives.
      lastProgress = position;
      loadingProgressBar.setVisibility(INVISIBLE);
    }
  }

  @Override
  public int getLayoutId() {
    // The inflated layout must contain jz_sound, jz_stdDuration, bottom_layout and
    // jz_bottom_continue_watching, or init and setUp hit null views.
    return R.layout.layout_std;

  }


  @SensorsDataInstrumented
  @Override
  public void onClick(View v) {
    super.onClick(v);
    int i = v.getId();
    if (i == R.id.jz_sound) {
      // Before the first touch-up the tag is unset, so the current volume decides.
      if (soundIcon.getTag() == null
          ? mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0
          : soundIcon.getTag().equals("1")) {
        // Flags 0 means no system volume UI appears; lastVolume is kept for the next unmute.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        soundIcon.setImageResource(R.drawable.jz_sound_disable);
        soundIcon.setTag("0");
      } else {
        // If no non-zero volume was ever seen, unmuting uses the stream maximum.
        if (lastVolume == 0) {
          lastVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, lastVolume, 0);
        soundIcon.setImageResource(R.drawable.jz_sound_enable);
        soundIcon.setTag("1");
      }
    } else if (i == R.id.jz_bottom_continue_watching) {
      bottomLayout.setVisibility(GONE);
      startVideo();
      // A static flag shared by every Jzvd player in the process, set once the user has chosen to
      // continue.
      Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
    }
    // Every click on this listener, including ids not matched above, is reported.
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
