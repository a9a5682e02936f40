/*
 * A RadioButton that draws its text and its right-hand compound drawable as one block centered
 * horizontally.
 */
package com.hikvision.security.support.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * @description 自定义RadioButton 让图片和文字内容一起水平居中
 */
public class CenterRadioButton extends RadioButton {

   public CenterRadioButton(Context context) {
      super(context);
   }

   public CenterRadioButton(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public CenterRadioButton(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }

   @Override
   public void onDraw(Canvas canvas) {
      Drawable[] drawables = getCompoundDrawables();
      // drawables有左右上下4个对象,左右是0和2，上下是1和3,我们取右边的
      if (drawables.length > 2) {
         Drawable leftDrawable = drawables[2];
         if (leftDrawable != null) {
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = 0;
            drawableWidth = leftDrawable.getIntrinsicWidth();
            float bodyWidth = textWidth + drawableWidth + drawablePadding;

            // The leftover width becomes right padding, so text and drawable are laid out from the
            // left edge; the canvas is then moved by half of it. Example: width 300, text 100,
            // drawable 40, padding 10 gives body 150, right padding 150 and a shift of 75.
            setPadding(0, 0, (int) (getWidth() - bodyWidth), 0);
            //将canvas平移(getWidth() - bodyWidth) / 2)个单位
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
         }
      }
      super.onDraw(canvas);
   }
}
