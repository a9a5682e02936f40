/*
 * Keeps the banner's current index in step with the layout manager on every scroll-state change,
 * and redraws the indicator once scrolling stops or a drag begins; per-pixel scroll events are
 * ignored.
 */
package app.ui.banner;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.base.ui.banner.BannerLayout;

public class BannerScrollListener extends RecyclerView.OnScrollListener {
   public final BannerLayout banner;

   public BannerScrollListener(BannerLayout holder) {
      this.banner = holder;
   }

   @Override
   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
   }

   @Override
   public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      BannerLayout.setCurrentIndex(banner, BannerLayout.getBannerLayoutManager(banner).getCurrentPosition());
      if (newState == RecyclerView.SCROLL_STATE_IDLE
         || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
         banner.refreshIndicator();
      }
   }
}
