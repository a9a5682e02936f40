/*
 * Adapts the JzvdStd video player with a mute toggle, a continue-watching bar shown instead of the
 * Wi-Fi prompt, a buffering spinner driven by stalled progress, and a completion event. init binds
 * the sound icon and bottom bar and records the starting music volume. After that, touch-up and
 * clicks keep the icon image, its "1"/"0" tag and lastVolume in step with the music stream volume.
 * Completion is posted on the default EventBus, and every click is also reported to the analytics
 * helper.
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

import cn.jzvd.JZDataSource;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.hikvision.aop.R;
import com.hikvision.security.support.consult.bean.PlayCompletionEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.log.Logger;
import org.greenrobot.eventbus.EventBus;

/**
 * 自定义视频播放器
 */
public class HikConsultJzvdStd extends JzvdStd implements View.OnClickListener {

  /**
   * Its tag holds "1" for sound on and "0" for muted once a touch or click has set it; before that
   * it is null.
   */
  public ImageView soundIcon;

  public LinearLayout bottomLayout;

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

  public HikConsultJzvdStd(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public HikConsultJzvdStd(Context context) {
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
    // Only screen value 2 shows the back button; every other value hides it but keeps its space.
    if (screen == 2) {
      backButton.setVisibility(VISIBLE);
    } else {
      backButton.setVisibility(INVISIBLE);
    }
  }

  @Override
  public void init(Context context) {
    super.init(context);
    soundIcon = findViewById(R.id.jz_sound);
    bottomLayout = findViewById(R.id.bottom_layout);
    Button bottomContinueTextView = findViewById(R.id.jz_bottom_continue_watching);
    soundIcon.setOnClickListener(this);
    bottomContinueTextView.setOnClickListener(this);
    // Seeds lastVolume so the first unmute restores the device volume from init, unless that
    // volume was 0.
    lastVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
  }

  @Override
  public void onAutoCompletion() {
    super.onAutoCompletion();
    // Posted after the superclass handling, so subscribers of the default EventBus hear of the
    // finish.
    EventBus.getDefault().post(new PlayCompletionEvent());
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

  public void hideProgressView() {
    bottomProgressBar.setVisibility(View.INVISIBLE);
  }

  @Override
  public void onProgress(int progress, long position, long duration) {
    super.onProgress(progress, position, duration);
    // currentState 3 with an unchanged position is treated as a stall. For example, 5000 then 5000
    // shows the spinner; 5250 next hides it and stores 5250.
    if(currentState == 3 && lastProgress == position) {
      Logger.log("正在缓冲...");
      loadingProgressBar.setVisibility(VISIBLE);
    } else {
      lastProgress = position;
      loadingProgressBar.setVisibility(INVISIBLE);
    }
  }

  @Override
  public int getLayoutId() {
    // The inflated layout must contain jz_sound, bottom_layout and jz_bottom_continue_watching, or
    // init hits null views.
    return R.layout.consult_jz_layout_std;
  }

  @SensorsDataInstrumented
  @Override
  public void onClick(View v) {
    super.onClick(v);
    int i = v.getId();
    if (i == R.id.jz_sound) {
      // Before the first touch-up the tag is unset, so the current volume decides.
      if (soundIcon.getTag() == null ? mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0 : soundIcon.getTag().equals("1")) {
        // Flags 0 means no system volume UI appears; lastVolume is left untouched for the next
        // unmute.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        soundIcon.setImageResource(R.drawable.jz_sound_disable);
        soundIcon.setTag("0");
      } else {
        // If no non-zero volume was ever seen, unmuting uses the stream maximum; a player muted
        // since init is restored to full volume.
        if(lastVolume == 0) {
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
