/*
 * Makes a LinearLayout claim every touch gesture from its first event, so the whole gesture goes
 * to this layout's own touch handling.
 */
package com.hikvision.security.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 拦截所有触摸事件，不再分发给子控件
 */

public class TouchLinearLayout extends LinearLayout {

  public TouchLinearLayout(Context context) {
    super(context);
  }

  public TouchLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TouchLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // Returning true even for ACTION_DOWN means children never see a gesture begin.
    return true;
  }
}
