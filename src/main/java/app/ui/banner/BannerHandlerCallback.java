/*
 * Handler callback that runs the banner's auto-play loop: each auto-play message advances the
 * index, refreshes the indicator, hands the new index to the recycler view and reposts itself
 * after the auto-play duration.
 */
package app.ui.banner;

import android.os.Handler;
import android.os.Message;

import com.dalsabex.base.ui.banner.BannerLayout;

public class BannerHandlerCallback implements Handler.Callback {
   public final BannerLayout banner;

   public BannerHandlerCallback(BannerLayout holder) {
      this.banner = holder;
   }

   @Override public boolean handleMessage(Message msg) {
      if (msg.what == BannerLayout.getAutoPlayWhat(banner)) {
         BannerLayout.increaseCurrentIndex(banner);
         banner.refreshIndicator();
         BannerLayout.getRecyclerView(banner).l(BannerLayout.getCurrentIndex(banner));
         banner.handler.sendEmptyMessageDelayed(BannerLayout.getAutoPlayWhat(banner), BannerLayout.getAutoPlayDuration(banner));
      }
      // Returning false lets the Handler still run its own handleMessage.
      return false;
   }
}
