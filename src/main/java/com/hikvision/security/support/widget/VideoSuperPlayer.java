/*
 * Plays video on a MediaPlayer supplied from outside. loadAndPlay resets the player, attaches the
 * surface if it already exists, and prepares asynchronously. Once prepared, it seeks, optionally
 * starts, and begins a one-second tick that writes position and duration into the control bar. The
 * surface callbacks attach and detach the display as the surface comes and goes, so loading can
 * happen before or after the surface exists. Completion and load errors both report
 * onPlayerFinish, and detaching removes the tick.
 */
package com.hikvision.security.support.widget;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import app.databinding2.widget.VideoPlayerAnimationListener;
import app.databinding2.widget.VideoPlayerTouchListener;

/**
 * A video view on a given MediaPlayer: a surface and the control bar of
 * {@link VideoMediaController}. A tap on the picture shows the bar or fades it out.
 */
public class VideoSuperPlayer extends FrameLayout {

	public interface PlayerCallback {
		void onClose();

		void onExitFullscreen();

		void onPlayerFinish();
	}

	/** Animation listener whose end runs the given action (if any). */
	public class AnimationListenerAdapter implements Animation.AnimationListener {
		/**
		 * May be null, in which case the end of the animation does nothing.
		 */
		private final Runnable endAction;

		public AnimationListenerAdapter(Runnable endAction) {
			this.endAction = endAction;
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			if (endAction != null) endAction.run();
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}
	}

	private final SurfaceView surface;
	private final VideoMediaController controlBar;
	private MediaPlayer player;
	private PlayerCallback callback;
	private VideoMediaController.PageType pageType = VideoMediaController.PageType.SHRINK;
	/**
	 * Reschedules itself every 1000 ms as long as a player is set. onPrepared removes it before
	 * posting, so loading twice does not start two loops, and onDetachedFromWindow removes it as
	 * well.
	 */
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (player != null) {
				controlBar.setTime(player.getCurrentPosition(), player.getDuration());
				postDelayed(this, 1000);
			}
		}
	};

	public VideoSuperPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.BLACK);
		surface = new SurfaceView(context);
		addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		controlBar = new VideoMediaController(context);
		addView(controlBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		controlBar.setOnTouchListener(new VideoPlayerTouchListener(this));
		surface.getHolder().addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				if (player != null) player.setDisplay(holder);
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				if (player != null) player.setDisplay(null);
			}
		});
		surface.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleControlBar();
			}
		});
		controlBar.playButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (player == null) return;
				// The state is read back after start or pause, so the label follows what the
				// player reports.
				if (player.isPlaying()) player.pause(); else player.start();
				controlBar.setPlaying(player.isPlaying());
			}
		});
		controlBar.pageButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Acts only in EXPAND; in SHRINK a tap on this button does nothing here.
				if (callback != null && pageType == VideoMediaController.PageType.EXPAND) callback.onExitFullscreen();
			}
		});
		controlBar.closeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callback != null) callback.onClose();
			}
		});
	}

	/** Plays uri on the given player from position (ms); it starts at once when autoPlay is set. */
	public void loadAndPlay(MediaPlayer mediaPlayer, String uri, final int position, final boolean autoPlay) {
		player = mediaPlayer;
		try {
			// reset returns a reused player to the idle state, which setDataSource requires.
			player.reset();
			player.setDataSource(uri);
			// If the surface is not valid yet, surfaceCreated attaches it once it exists.
			if (surface.getHolder().getSurface() != null && surface.getHolder().getSurface().isValid()) {
				player.setDisplay(surface.getHolder());
			}
			player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					// position is in milliseconds and is applied on every prepare, so 0 plays from
					// the start.
					mp.seekTo(position);
					if (autoPlay) mp.start();
					controlBar.setPlaying(mp.isPlaying());
					removeCallbacks(tick);
					post(tick);
				}
			});
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					controlBar.setPlaying(false);
					if (callback != null) callback.onPlayerFinish();
				}
			});
			player.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
			controlBar.setPlaying(false);
			if (callback != null) callback.onPlayerFinish();
		}
	}

	public void setPageType(VideoMediaController.PageType type) {
		pageType = type;
		controlBar.setPageType(type);
	}

	public void setVideoPlayCallback(PlayerCallback callback) {
		this.callback = callback;
	}

	public int getCurrentPosition() {
		return player == null ? 0 : player.getCurrentPosition();
	}

	public static View getControlBar(VideoSuperPlayer player) {
		return player.controlBar;
	}

	private void toggleControlBar() {
		if (controlBar.getVisibility() == View.VISIBLE) {
			// Visibility is not changed here: only the 300 ms alpha fade starts, and
			// VideoPlayerAnimationListener receives its end. Showing, in the else branch, is
			// instant.
			AlphaAnimation fade = new AlphaAnimation(1f, 0f);
			fade.setDuration(300);
			fade.setAnimationListener(new VideoPlayerAnimationListener(this));
			controlBar.startAnimation(fade);
		} else {
			controlBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(tick);
		super.onDetachedFromWindow();
	}
}
