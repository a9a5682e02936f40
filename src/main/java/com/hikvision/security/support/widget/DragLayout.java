/*
 * A RelativeLayout whose children can be dragged by a ViewDragHelper fed with this layout's touch
 * events. The drag rules come from a DragLayoutDragCallback built with this view.
 */
package com.hikvision.security.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.customview.widget.ViewDragHelper;

import app.core.support.main.widget.DragLayoutDragCallback;

/**
 * @description 可拖拽的RelativeLayout
 */
public class DragLayout extends RelativeLayout {

   //拖拽帮助类
   public ViewDragHelper viewDragHelper;

   public DragLayout(Context context) {
      this(context, null);
   }

   public DragLayout(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public DragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      //初始化
      viewDragHelper = ViewDragHelper.create(this, 1.0f, new DragLayoutDragCallback(this));
   }

   @Override
   public void computeScroll() {
      // continueSettling moves any settle animation one step forward. Invalidating schedules the
      // next computeScroll until the animation finishes.
      if (viewDragHelper.continueSettling(true)) {
         invalidate();
      }
   }

   @Override
   public void onFinishInflate() {
      super.onFinishInflate();
      for (int i = 0; i < getChildCount(); i++) {
         View view = getChildAt(i);
         // Clickable children take the initial touch-down, so later moves still pass through
         // onInterceptTouchEvent, where the helper can capture a drag. This layout's onTouchEvent
         // returns false and would not receive the rest of the gesture by itself.
         view.setClickable(true);
      }
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent ev) {
      return viewDragHelper.shouldInterceptTouchEvent(ev);
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      viewDragHelper.processTouchEvent(event);
      return false;
   }

}
