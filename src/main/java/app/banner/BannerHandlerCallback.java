/*
 * Drives the banner's auto-scroll loop: on each scroll message it advances the pager one page past
 * its current item and reposts the same message after the auto-scroll interval, so one initial
 * message keeps it cycling.
 */
package app.banner;

import android.os.Handler;
import android.os.Message;

import com.hikvision.security.support.main.ui.home.homeBanner.HomeBannerViewPager;

public class BannerHandlerCallback implements Handler.Callback {

    public final HomeBannerViewPager pager;

    public BannerHandlerCallback(HomeBannerViewPager pager) {
        this.pager = pager;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Other message codes fall through untouched; the scroll code is read from the pager, so
        // it must match the code used to post the first message.
        if (msg.what == HomeBannerViewPager.getScrollMessageWhat(pager)) {
            // Resyncing from getCurrentItem first means a manual swipe is continued from rather
            // than overwritten by a stale count.
            HomeBannerViewPager.setLoopCount(pager, pager.getCurrentItem());
            HomeBannerViewPager.incrementLoopCount(pager);
            pager.setCurrentItem(HomeBannerViewPager.getLoopCount(pager));
            pager.handler.sendEmptyMessageDelayed(HomeBannerViewPager.getScrollMessageWhat(pager), HomeBannerViewPager.getAutoScrollInterval(pager));
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

}
