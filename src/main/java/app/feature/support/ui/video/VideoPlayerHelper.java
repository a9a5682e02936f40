package app.feature.support.ui.video;

import android.media.MediaPlayer;

/**
 * The one MediaPlayer the video screens share, paused and resumed with the screen that shows it.
 */
public class VideoPlayerHelper {

	private static MediaPlayer mediaPlayer;
	private static boolean pausedByScreen;

	public static synchronized MediaPlayer getMediaPlayer() {
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
		}
		return mediaPlayer;
	}

	public static void pause() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			pausedByScreen = true;
		}
	}

	public static void resume() {
		if (mediaPlayer != null && pausedByScreen) {
			pausedByScreen = false;
			mediaPlayer.start();
		}
	}
}
