/*
 * Completes a FixTabIndicator tab switch by recording tabIndex as the current tab when the
 * animation ends. On cancel it first snaps the indicator offset to that tab's resting place and
 * requests a redraw that may come from any thread.
 */
package app.databinding2.widget;

import android.animation.Animator;

import com.hikvision.security.support.widget.FixTabIndicator;

public class FixTabAnimatorListener implements Animator.AnimatorListener {

  public final FixTabIndicator tabIndicator;
  public final int tabIndex;

  public FixTabAnimatorListener(FixTabIndicator tabIndicator, int tabIndex){
    this.tabIndicator = tabIndicator;
    this.tabIndex = tabIndex;
  }

  @Override
  public void onAnimationStart(Animator animator) {

  }

  @Override
  public void onAnimationEnd(Animator animator) {
    FixTabIndicator.setCurrentTab(tabIndicator, tabIndex);
  }

  @Override
  public void onAnimationCancel(Animator animator) {
    // This centres the indicator in the tab's slot. With a width of 400, 4 tabs and padding 40,
    // tab 2 gives (100 − 40) / 2 + 2 × 400 / 4 = 30 + 200 = 230.
    FixTabIndicator.setIndicatorOffset(tabIndicator,(tabIndicator.
            getWidth() / FixTabIndicator.getTabs(tabIndicator).size()  - FixTabIndicator.getTabPadding(tabIndicator)) / 2 + tabIndex * tabIndicator.getWidth() / FixTabIndicator.getTabs(tabIndicator).size());
    tabIndicator.postInvalidate();
    FixTabIndicator.setCurrentTab(tabIndicator, tabIndex);
  }

  @Override
  public void onAnimationRepeat(Animator animator) {

  }
}
