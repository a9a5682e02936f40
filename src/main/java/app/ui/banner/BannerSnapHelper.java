/*
 * Fling and snap handling for a RecyclerView that uses BannerLayoutManager. attachRecyclerView
 * installs this object as the fling listener together with a BannerPageScrollListener, creates the
 * Scroller and aligns the current page right away. onFling turns a fling into a
 * smoothScrollToPosition target, and the page listener calls scrollToSnapPosition after other
 * scrolls settle. snapPending, shared through the static accessors, marks a snap scroll in flight
 * so that it does not set off another snap.
 */
package app.ui.banner;

import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.base.ui.banner.BannerLayoutManager;

public class BannerSnapHelper extends RecyclerView.OnFlingListener {
   public RecyclerView recyclerView;
   public Scroller scroller;
   /**
    * True from when the page listener starts a snap until that snap scroll settles, or until
    * scrollToSnapPosition finds nothing to move.
    */
   public boolean snapPending = false;
   public final RecyclerView.OnScrollListener scrollListener
      = new BannerPageScrollListener(this);

   public static boolean isSnapPending(BannerSnapHelper snapHelper) {
      return snapHelper.snapPending;
   }

   public static boolean setSnapPending(BannerSnapHelper snapHelper, boolean snapPending) {
      snapHelper.snapPending = snapPending;
      return snapPending;
   }

   public void attachRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
      // Re-attaching the same view returns early; going on would make addListeners throw, because
      // the fling listener is already set.
      if (this.recyclerView == recyclerView) {
         return; // nothing to do
      }
      if (this.recyclerView != null) {
         removeListeners();
      }
      this.recyclerView = recyclerView;
      if (this.recyclerView != null) {
         final RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
         // With any other layout manager, the view is stored but no listeners or Scroller are
         // installed.
         if (!(layoutManager instanceof BannerLayoutManager)) {
            return;
         }
         addListeners();
         scroller = new Scroller(this.recyclerView.getContext(), new DecelerateInterpolator());
         BannerLayoutManager bannerLayoutManager = ((BannerLayoutManager) layoutManager);
         scrollToSnapPosition(bannerLayoutManager, bannerLayoutManager.onPageChangeListener);
      }
   }

   public void addListeners() throws IllegalStateException {
      if (recyclerView.getOnFlingListener() != null) {
         throw new IllegalStateException("An instance of OnFlingListener already set.");
      }
      recyclerView.addOnScrollListener(scrollListener);
      recyclerView.setOnFlingListener(this);
   }

   public void removeListeners() {
      recyclerView.removeOnScrollListener(scrollListener);
      recyclerView.setOnFlingListener(null);
   }

   @Override public boolean onFling(int velocityX, int velocityY) {
      BannerLayoutManager lm = (BannerLayoutManager) recyclerView.getLayoutManager();
      if (lm == null) {
         return false;
      }
      RecyclerView.Adapter adapter = recyclerView.getAdapter();
      if (adapter == null) {
         return false;
      }

      // A finite banner already at its first or last offset declines the fling, leaving it to
      // RecyclerView.
      if (!lm.isInfinite()) {
         if (lm.offset == lm.getMaxOffset()
            || lm.offset == lm.getMinOffset()) {
            return false;
         }
      }

      final int minFlingVelocity = recyclerView.getMinFlingVelocity();

      // Flinging from 0 with unbounded limits only computes how far this velocity would travel;
      // the Scroller never moves a view.
      scroller.fling(0, 0, velocityX, velocityY,
         Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);

      if (lm.orientation == RecyclerView.VERTICAL && Math.abs(velocityY) > minFlingVelocity) {
         final int currentPosition = lm.getCurrentPosition();

         // Pages to move, truncated toward zero: a final Y of 900 with interval 300 and distance
         // ratio 1 gives 3, and vertical flings are not clamped.
         final int direction =
            (int) (scroller.getFinalY() / lm.interval / lm.getDistanceRatio());

         recyclerView.smoothScrollToPosition(
            lm.isReverseLayout() ? (currentPosition - direction) :
               (currentPosition + direction));
         return true;
      }
      if (lm.orientation == RecyclerView.HORIZONTAL && Math.abs(velocityX) > minFlingVelocity) {
         final int currentPosition = lm.getCurrentPosition();

         // A final X of 700 with interval 300 and ratio 1 gives 2, which the clamp below reduces
         // to 1.
         int direction =
            (int) (scroller.getFinalX() / lm.interval / lm.getDistanceRatio());

         // Up to 1 page at an attempt
         if (direction > 1) {
            direction = 1;
         }

         // Up to 1 page at an attempt
         if (direction < -1) {
            direction = -1;
         }

         recyclerView.smoothScrollToPosition(
            lm.isReverseLayout() ? (currentPosition - direction) :
               (currentPosition + direction));
      }
      // Any fling that reaches here is reported as handled, so RecyclerView runs no fling of its
      // own, even when the velocity was too low to move a page.
      return true;
   }

   /**
    * Scroll to Snap Position
    *
    * @param layoutManager layout manager
    */
   public void scrollToSnapPosition(BannerLayoutManager layoutManager, @Nullable BannerLayoutManager.OnPageChangeListener callback) {
      // Zero means a page is already aligned; no scroll follows to clear snapPending, so it is
      // cleared here.
      int dis = layoutManager.getOffsetToSnap();
      if (dis != 0) {
         if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {
            recyclerView.smoothScrollBy(0, dis);
         } else {
            recyclerView.smoothScrollBy(dis, 0);
         }
      } else {
         snapPending = false;
      }
      // The page is reported immediately, before any smooth scroll has run.
      if (null != callback) {
         callback.onPageSelected(layoutManager.getCurrentPosition());
      }
   }
}
