/*
 * Keeps an ImageView square, with a side of one third of the screen width, whatever size its
 * parent offers.
 */
package com.hikvision.security.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
  /**
   * Side in pixels, computed once in the constructor; a 1080-pixel-wide screen gives 360, and it
   * is not recomputed if the width changes.
   */
  public int size;
  public Context context;

  public SquareImageView(Context context){
    this(context, null);
  }

  public SquareImageView(Context context, AttributeSet attrs){
    this(context, attrs, 0);
  }


  public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    // 边长为屏幕宽度的三分之一
    this.size = getScreenWidth(this.context) / 3;
  }

  public int getScreenWidth(Context context) {
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    return dm.widthPixels;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Skips super.onMeasure and ignores both specs, so layout sizes and padding never change the
    // result.
    this.setMeasuredDimension(size, size);
  }
}
