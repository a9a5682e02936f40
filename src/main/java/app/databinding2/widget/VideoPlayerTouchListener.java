/*
 * Touch listener that returns true for every event. The view's own onTouchEvent is therefore not
 * called for any of them.
 */
package app.databinding2.widget;

import android.view.MotionEvent;
import android.view.View;

import com.hikvision.security.support.widget.VideoSuperPlayer;

public class VideoPlayerTouchListener implements View.OnTouchListener {

    public final VideoSuperPlayer player;

    public VideoPlayerTouchListener(VideoSuperPlayer player){
        this.player = player;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
