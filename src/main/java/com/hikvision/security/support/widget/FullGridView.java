/*
 * Makes a GridView report a height covering every row, instead of a fixed window it would scroll
 * within.
 */
package com.hikvision.security.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class FullGridView extends GridView {

  public FullGridView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public FullGridView(Context paramContext){
    super(paramContext);
  }

  public FullGridView(Context paramContext, AttributeSet paramAttributeSet){
    super(paramContext, paramAttributeSet);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // 以最大高度测量，使全部条目展开显示
    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
    // Shifting MAX_VALUE right by 2 keeps the size inside the bits a MeasureSpec can hold, because
    // its top two bits carry the mode.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
