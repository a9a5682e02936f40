/*
 * Handles connectivity broadcasts for one JzLiveVideoView and stores the latest connected flag on
 * that view. Only a switch to disconnected, with no network tip shown yet and the view in state 5,
 * clicks the start button and shows the disconnect notice.
 */
package app.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.hikvision.ugc.live.liveroom.jzvd.JzLiveVideoView;
import com.hikvision.ugc.live.liveroom.jzvd.LiveJzvd;

public class NetworkChangeReceiver extends BroadcastReceiver {
    public final JzLiveVideoView videoView;

    public NetworkChangeReceiver(JzLiveVideoView videoView) {
        super();
        this.videoView = videoView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            boolean networkConnected = NetworkUtils.isConnected(context);
            // Repeated broadcasts with an unchanged connection state return here, so the start
            // button is never clicked twice for one disconnect.
            if (videoView.networkConnected == networkConnected) {
                return;
            }
            videoView.networkConnected = networkConnected;
            if (!videoView.networkConnected && !LiveJzvd.networkTipShown && videoView.state == 5) {
                videoView.startButton.performClick();
                videoView.showNetworkDisconnect();
            }
        }
    }

}
