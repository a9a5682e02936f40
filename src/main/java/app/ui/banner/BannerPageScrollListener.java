/*
 * Scroll listener installed by BannerSnapHelper. It forwards every scroll-state change to the
 * layout manager's page-change listener. When a scroll that really moved comes to rest, it toggles
 * the helper's snapPending flag: the first rest starts a snap, and the rest that follows the
 * snap's own scroll only clears the flag, so snapping does not loop.
 */
package app.ui.banner;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.base.ui.banner.BannerLayoutManager;

/**
 * Description : 滚动完成后监听 handle snap
 */
public class BannerPageScrollListener extends RecyclerView.OnScrollListener {
   /**
    * Set by onScrolled on any nonzero delta, so a touch that never moved the list triggers no
    * snap.
    */
   public boolean hasScrolled = false;
   public final BannerSnapHelper snapHelper;

   public BannerPageScrollListener(BannerSnapHelper snapHelper) {
      this.snapHelper = snapHelper;
   }

   @SuppressWarnings("ConstantConditions")
   @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);

      final BannerLayoutManager layoutManager
         = (BannerLayoutManager) recyclerView.getLayoutManager();
      BannerLayoutManager.OnPageChangeListener pageChangeCallback = layoutManager.onPageChangeListener;
      if (pageChangeCallback != null) {
         pageChangeCallback.onPageScrollStateChanged(newState);
      }
      if (newState == RecyclerView.SCROLL_STATE_IDLE && hasScrolled) {
         hasScrolled = false;
         if (!BannerSnapHelper.isSnapPending(snapHelper)) {
            BannerSnapHelper.setSnapPending(snapHelper, true);//Here snapping occurs
            snapHelper.scrollToSnapPosition(layoutManager, pageChangeCallback);
         } else {
            BannerSnapHelper.setSnapPending(snapHelper, false);//Here scroll ends without snap
         }
      }
   }

   @Override
   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      if (dx != 0 || dy != 0) {
         hasScrolled = true;
      }
   }
}
