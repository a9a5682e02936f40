/*
 * Hides a VideoSuperPlayer's control bar when an animation ends, after the adapter's own end
 * handling runs.
 */
package app.databinding2.widget;

import android.view.View;
import android.view.animation.Animation;

import com.hikvision.security.support.widget.VideoSuperPlayer;

public class VideoPlayerAnimationListener extends VideoSuperPlayer.AnimationListenerAdapter {

    public final VideoSuperPlayer player;

    public VideoPlayerAnimationListener(VideoSuperPlayer player){
        // AnimationListenerAdapter is an inner class of VideoSuperPlayer, so the player is
        // supplied as its enclosing instance.
        player.super(null);
        this.player = player;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        VideoSuperPlayer.getControlBar(player).setVisibility(View.GONE);
    }
}
