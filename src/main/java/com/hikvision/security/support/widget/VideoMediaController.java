/*
 * Builds the player's control strip in code: four equally weighted children in a row over a
 * translucent background, each with a fixed id and a starting string. VideoSuperPlayer attaches
 * click listeners to the package-visible buttons and calls setPlaying, setTime and setPageType;
 * the strip itself only changes texts.
 */
package com.hikvision.security.support.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hikvision.security.support.R;

/**
 * The control bar of {@link VideoSuperPlayer}: play/pause, the position, the full-screen toggle
 * (its text follows the page type) and close.
 */
public class VideoMediaController extends LinearLayout {

	public enum PageType {
		EXPAND, SHRINK
	}

	final Button playButton;
	final TextView timeText;
	final Button pageButton;
	final Button closeButton;

	public VideoMediaController(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundColor(0xCC000000);
		playButton = add(new Button(context), R.id.video_play, R.string.video_pause);
		timeText = add(new TextView(context), R.id.video_time, 0);
		timeText.setTextColor(Color.WHITE);
		pageButton = add(new Button(context), R.id.video_page, R.string.video_full);
		closeButton = add(new Button(context), R.id.video_close, R.string.video_close);
	}

	private <T extends TextView> T add(T view, int id, int text) {
		view.setId(id);
		// A text of 0 means none, so the time view stays empty until the first setTime.
		if (text != 0) view.setText(text);
		addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		return view;
	}

	public void setPageType(PageType type) {
		pageButton.setText(type == PageType.EXPAND ? R.string.video_exit_full : R.string.video_full);
	}

	void setPlaying(boolean playing) {
		playButton.setText(playing ? R.string.video_pause : R.string.video_play);
	}

	void setTime(int position, int duration) {
		timeText.setText(format(position) + "/" + format(duration));
	}

	private static String format(int ms) {
		// Negative positions print as 00:00, and minutes are never folded into hours. For example,
		// 125500 ms becomes 125 s and prints 02:05, and 3725000 ms prints 62:05. Locale.US keeps
		// the digits ASCII.
		int s = Math.max(ms, 0) / 1000;
		return String.format(java.util.Locale.US, "%02d:%02d", s / 60, s % 60);
	}
}
