/*
 * Stacks a ClipZoomImageView under a ClipImageBorderView, with both filling the layout. Both
 * children get the same pixel inset, so the zoom view's crop and the drawn window line up.
 * getClipBitmap and setClipBitmp delegate to the zoom view.
 */
package com.hikvision.security.support.widget.clippic.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import com.hikvision.security.support.R;

public class ClipImageLayout extends RelativeLayout
{
	private ClipZoomImageView zoomImageView;
	private ClipImageBorderView borderView;
	
	/**
	 * 左右边距
	 */
	private int horizontalPadding = 20;
	
	public ClipImageLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		zoomImageView = new ClipZoomImageView(context);
		borderView = new ClipImageBorderView(context);

		android.widget.RelativeLayout.LayoutParams lp = new LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		zoomImageView.setImageDrawable(getResources().getDrawable(R.drawable.clip_image_default));
		addView(zoomImageView, lp);
		// The border view is added second, so its mask draws over the image.
		addView(borderView, lp);

		// 20dp becomes pixels once, for example 60 px at density 3, and both children receive that
		// same value.
		horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalPadding, getResources().getDisplayMetrics());
		zoomImageView.setHorizontalPadding(horizontalPadding);
		borderView.setHorizontalPadding(horizontalPadding);
	}
	
	public Bitmap getClipBitmap() {
		return zoomImageView.getClippedBitmap();
	}
	
	public void setClipBitmp(Bitmap bitmap) {
		zoomImageView.setImageBitmap(bitmap);
	}
	
	/**
	 * This only stores the value here; the child views keep the inset they were given in the
	 * constructor.
	 */
	public void setHorizontalPadding(int paddingTop) {
		this.horizontalPadding = paddingTop;
	}
}
