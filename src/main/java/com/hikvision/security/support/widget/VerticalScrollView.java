/*
 * Lets horizontal drags inside a ScrollView reach its children and reports every scroll-offset
 * change to one optional listener. Intercepting records the down point, and each move is compared
 * against it. onScrollChanged relays the new and old offsets to the listener set with
 * setOnScrollChanged.
 */
package com.hikvision.security.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {
  /**
   * Point of the latest ACTION_DOWN, kept between calls so each move is measured from where the
   * gesture began.
   */
  public float downX = 0, downY = 0;
  public ScrollListener scrollListener;

  public VerticalScrollView(Context context) {
    super(context);
  }

  public VerticalScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public VerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    float x = ev.getX(), y = ev.getY();
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = x;
        downY = y;
        break;
      case MotionEvent.ACTION_MOVE:
        // 横向滑动时不拦截，交给子控件处理
        if (Math.abs(x - downX) > Math.abs(y - downY)) {
          // A move of dx 30 and dy 10 is left to children; a tie such as 20 and 20 falls through
          // to the ScrollView's own check.
          return false;
        }
        break;
    }
    return super.onInterceptTouchEvent(ev);
  }

  @Override
  public void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    if (scrollListener!=null) {
      // Offsets arrive in the superclass order: new left and top, then old left and top.
      scrollListener.onScrolled(l, t, oldl, oldt);
    }
  }
  public interface ScrollListener{
    void onScrolled(int l, int t, int oldl, int oldt);
  }

  /**
   * Replaces any earlier listener; null stops the notifications.
   */
  public void setOnScrollChanged(ScrollListener sc){
    scrollListener = sc;
  }
}
