/*
 * Plays one video full screen in landscape, taken from the "video" extra and started at the
 * "position" extra. On finish, it returns the player's current position as the "position" result
 * extra. Pause and resume are forwarded to the player helper.
 */
package com.hikvision.security.support.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.hikvision.security.support.json.VideoInfo;
import com.hikvision.security.support.widget.VideoMediaController;
import com.hikvision.security.support.widget.VideoSuperPlayer;

import app.ui.listener.FullVideoPlayerListener;
import app.feature.support.ui.video.VideoPlayerHelper;
import com.hikvision.security.support.R;

public class FullVideoActivity extends Activity {

	public VideoSuperPlayer videoPlayer;
	public VideoInfo videoInfo;

	@Override
	public void finish() {
		Intent intent = new Intent();
		// Reads videoPlayer, which onCreate assigns; the result code is always RESULT_OK.
		intent.putExtra("position", videoPlayer.getCurrentPosition());
		setResult(Activity.RESULT_OK, intent);
		super.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The window feature is requested before setContentView, because Android rejects
		// requestWindowFeature once content has been added.
		super.onCreate(savedInstanceState);
		//去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//设置横屏显示
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		//设置全屏
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_full_video);

		videoPlayer = (VideoSuperPlayer) findViewById(R.id.video_player);

		// Assumes the intent carries extras and a serializable "video" entry; if either is
		// missing, the next calls throw.
		videoInfo = (VideoInfo) getIntent().getExtras().getSerializable("video");
		videoPlayer.loadAndPlay(VideoPlayerHelper.getMediaPlayer(), videoInfo.getVedioUri(), getIntent().getExtras().getInt("position"), true);

		// The player is put in its expanded page type and handed a playback callback that holds
		// this activity.
		videoPlayer.setPageType(VideoMediaController.PageType.EXPAND);
		videoPlayer.setVideoPlayCallback(new FullVideoPlayerListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		VideoPlayerHelper.pause();
	}

	@Override
	public void onResume() {
		super.onResume();
		VideoPlayerHelper.resume();
	}
}
