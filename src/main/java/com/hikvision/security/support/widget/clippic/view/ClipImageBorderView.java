/*
 * Draws a translucent mask around a centred square window and outlines that window with a 1dp
 * stroke. On each draw the square is sized from the current view size and horizontalPadding. For
 * example, width 1080, height 1920 and padding 60 give clipWidth 960 and clipTop 480, so the
 * window runs from (60,480) to (1020,1440).
 */
package com.hikvision.security.support.widget.clippic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ClipImageBorderView extends View {
	private int borderColor = Color.parseColor("#FFFFFF");
	private int borderWidth = 1;
	private Paint paint;
	/**
	 * 宽度
	 */
	private int clipWidth;
	
	/**
	 * 距边的高度
	 */
	private int clipTop;
	
	/**
	 * 左右边距
	 */
	private int horizontalPadding;

	public ClipImageBorderView(Context context) {
		this(context, null);
	}

	public ClipImageBorderView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ClipImageBorderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The 1dp border width is converted to pixels once here, giving 3 px at density 3.
		borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidth, getResources().getDisplayMetrics());
		paint = new Paint();
		paint.setAntiAlias(true);
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);  
		
		clipWidth = getWidth() - 2 * horizontalPadding;
		clipTop = (getHeight() - clipWidth) / 2;
		// Four filled rectangles cover the left strip, the right strip, and the areas above and
		// below the window between those strips.
		paint.setColor(Color.parseColor("#aa000000"));
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(0, 0, horizontalPadding, getHeight(), paint);
		canvas.drawRect(getWidth() - horizontalPadding, 0, getWidth(), getHeight(), paint);
		canvas.drawRect(horizontalPadding, 0, getWidth() - horizontalPadding, clipTop, paint);
		canvas.drawRect(horizontalPadding, getHeight() - clipTop,
				getWidth() - horizontalPadding, getHeight(), paint);
		paint.setColor(borderColor);
		paint.setStrokeWidth(borderWidth);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(horizontalPadding, clipTop, getWidth() - horizontalPadding, getHeight() - clipTop, paint);
	}

	/**
	 * The value is used as the left and right inset, despite the parameter name. Left at its
	 * default of 0, the window spans the full width.
	 */
	public void setHorizontalPadding(int paddingTop) {
		this.horizontalPadding = paddingTop;
	}
	
}
