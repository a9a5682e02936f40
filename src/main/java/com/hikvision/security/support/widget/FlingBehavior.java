/*
 * Makes an AppBarLayout inside a CoordinatorLayout finish nested scrolls with a fling of at least
 * 3500. Each pre-scroll step records in flingPending and flingVelocity whether its dyConsumed was
 * above 20. onStopNestedScroll then replays a fling with that stored value. onNestedFling sets the
 * consumed flag from the scrolling target and clamps the speed before handing it to the
 * superclass.
 */
package com.hikvision.security.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 自定义behavior
 */
public final class FlingBehavior extends AppBarLayout.Behavior {

  /**
   * Rewritten on every pre-scroll step, so a final step of 20 or less cancels the replayed fling.
   */
  public boolean flingPending = false;
  /**
   * Holds the last dyConsumed above 20; it is passed on as a fling velocity and then raised to the
   * minimum, so 45 becomes 3500.
   */
  public float flingVelocity = 0;

  public FlingBehavior() {
  }

  public FlingBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onStopNestedScroll(CoordinatorLayout parent, AppBarLayout child, View target) {
    super.onStopNestedScroll(parent, child, target);
    // 上一次滑动距离足够大时，补发一次fling
    if (flingPending) {
      // flingVelocity is always above 20 here, so onNestedFling keeps consumed true.
      onNestedFling(parent, child,
          target, 0, flingVelocity, true);
    }
  }

  @Override
  public void onNestedPreScroll(CoordinatorLayout parent, AppBarLayout child, View target, int dxConsumed, int dyConsumed,
      int[] consumed) {
    super.onNestedPreScroll(parent, child, target, dxConsumed, dyConsumed, consumed);
    // Only a positive delta above 20 arms the replay; upward or small steps never do.
    if (dyConsumed > 20) {
      flingPending = true;
      flingVelocity = dyConsumed;
    } else {
      flingPending = false;
    }
  }

  @Override
  public boolean onNestedFling(CoordinatorLayout parent, AppBarLayout child, View target, float velocityX, float velocityY,
      boolean consumed) {

    if (target instanceof RecyclerView && velocityY < 0) {
      RecyclerView recyclerView = (RecyclerView) target;
      // Counts as consumed only when the first attached child is at adapter position 2 or later;
      // positions 0 and 1 give false.
      consumed = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) > 1;
    } else if (target instanceof NestedScrollView && velocityY > 0) {
      consumed = true;
    }
    // fling速度至少为3500
    final float fixedVelocityY = Math.abs(velocityY) < 3500 ? (velocityY < 0 ? -1 : 1) * 3500 : velocityY;
    // Examples of the clamp: -1200 becomes -3500, 800 becomes 3500, 5000 stays, and 0 becomes
    // +3500.
    return super.onNestedFling(parent, child, target, velocityX, fixedVelocityY, consumed);
  }
}
