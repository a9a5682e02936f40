/*
 * Handler callback that drives a banner's auto-play loop. Each matching message moves the pager
 * forward by one and schedules the same message again after the auto-play duration.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.os.Message;

import com.dalsabex.base.ui.widget.BannerLayout;

public class BannerHandlerCallback implements Handler.Callback {

    public final BannerLayout banner;

    public BannerHandlerCallback(BannerLayout banner) {
        this.banner = banner;
    }

    @Override public boolean handleMessage(Message msg) {
        // If the pager is missing or auto-play is off, no new message is queued, and the loop
        // stops. Returning false lets the Handler's own handleMessage run as well.
        if(msg.what == BannerLayout.getAutoPlayWhat(banner) && BannerLayout.getPager(banner) != null && BannerLayout.isAutoPlay(banner)) {
            BannerLayout.getPager(banner).a(BannerLayout.getPager(banner).getCurrentItem() + 1, true);
            BannerLayout.getAutoPlayHandler(banner).sendEmptyMessageDelayed(BannerLayout.getAutoPlayWhat(banner), BannerLayout.getAutoPlayDuration(banner));
        }
        return false;
    }

}
