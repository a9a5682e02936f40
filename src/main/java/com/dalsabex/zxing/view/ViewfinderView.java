package com.dalsabex.zxing.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dalsabex.zxing.R;

import com.google.zxing.ResultPoint;
import app.scan.camera.CameraManager;

import java.util.Collection;
import java.util.HashSet;

/**
 * This view is overlaid on top of the camera preview. It draws the
 * viewfinder mask on top of the captured camera view.
 * 
 */
public final class ViewfinderView extends View {

	public int scanLineBottom;
	public int scanLineY;
	public Collection<ResultPoint> possibleResultPoints;
	public Collection<ResultPoint> lastPossibleResultPoints;

	public boolean rectInitialized;
	/**
	 * Static, so every instance shares the density of the view built last.
	 */
	public static float density;
	public Paint paint;
	public final int maskColor;
	public final int resultColor;
	public final int pointColor;
	public int cornerLength;
	public final String hintText;

	public Bitmap resultBitmap;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = context.getResources().getDisplayMetrics().density;
		// Initialize various relative variables from R.
		cornerLength = (int) (20.0f * density);
		paint = new Paint();
		Resources resources = getResources();
		maskColor = resources.getColor(R.color.viewfinder_mask);
		resultColor = resources.getColor(R.color.result_view);
		pointColor = resources.getColor(R.color.possible_result_points);
		possibleResultPoints = new HashSet<ResultPoint>(5);
		hintText=getResources().getString(R.string.scan_text);
	}

	public void clearResultBitmap() {
		this.resultBitmap = null;
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		// With no framing rect nothing is drawn and no redraw is posted, so the animation only
		// resumes after an outside invalidate.
		Rect frame = CameraManager.getInstance() != null ? CameraManager
				.getInstance().getFramingRect() : null;
		if (frame == null) {
			return;
		}
		// The scan line bounds come from the first frame seen. A later change to the framing rect
		// does not reset them.
		if (!rectInitialized) {
			rectInitialized = true;
			scanLineY = frame.top;
			scanLineBottom = frame.bottom;
		}

		int width = canvas.getWidth();
		int height = canvas.getHeight();

		if (resultBitmap != null) {
			// Use the result color for the mask while a result bitmap is shown.
			paint.setColor(resultColor);
		} else {
			// Set the color of the mask.
			paint.setColor(maskColor);
		}

		// Draw the mask.
		canvas.drawRect(0, 0, width, frame.top, paint);
		// The +1 extends the side and bottom mask bands one pixel past frame.bottom, with the
		// right band starting at frame.right + 1.
		canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
		canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1,
				paint);
		canvas.drawRect(0, frame.bottom + 1, width, height, paint);

		if (resultBitmap != null) {
			// Draw the result bitmap.
			paint.setAlpha(255);
			canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
		} else {
			// Draw the four corners of the scanning area.
			paint.setColor(Color.WHITE);
			canvas.drawRect(frame.left, frame.top, frame.left + cornerLength,
					frame.top + 10, paint);
			canvas.drawRect(frame.left, frame.top, frame.left + 10, frame.top
					+ cornerLength, paint);

			canvas.drawRect(frame.right - cornerLength, frame.top,
					frame.right, frame.top + 10, paint);
			canvas.drawRect(frame.right - 10, frame.top, frame.right, frame.top
					+ cornerLength, paint);

			canvas.drawRect(frame.left, frame.bottom - 10, frame.left
					+ cornerLength, frame.bottom, paint);
			canvas.drawRect(frame.left, frame.bottom - cornerLength,
					frame.left + 10, frame.bottom, paint);

			canvas.drawRect(frame.right - cornerLength, frame.bottom - 10,
					frame.right, frame.bottom, paint);
			canvas.drawRect(frame.right - 10, frame.bottom - cornerLength,
					frame.right, frame.bottom, paint);

			// Move the scan line
			scanLineY += 5;
			// The line moves 5 px per draw and wraps to the top on reaching the bottom. With the
			// 10 ms redraw below, that is at most about 500 px per second.
			if (scanLineY >= frame.bottom) {
				scanLineY = frame.top;
			}
			// Draw the scan line.
			canvas.drawRect(frame.left + 5, scanLineY - 3, frame.right - 5,
					scanLineY + 3, paint);

			Collection<ResultPoint> currentPossible = possibleResultPoints;
			Collection<ResultPoint> currentLast = lastPossibleResultPoints;
			// Points added since the last draw are drawn at full size once. They are then kept for
			// one more pass and drawn faded at half size.
			if (currentPossible.isEmpty()) {
				lastPossibleResultPoints = null;
			} else {
				// Start a new currentPossible list,
				// then assign the drawn one to the lastPossible list.
				possibleResultPoints = new HashSet<ResultPoint>(5);
				lastPossibleResultPoints = currentPossible;
				paint.setAlpha(255);
				paint.setColor(pointColor);
				for (ResultPoint point : currentPossible) {
					canvas.drawCircle(frame.left + point.getX(), frame.top
							+ point.getY(), 6.0f, paint);
				}
			}
			// Draw the points of the previous pass smaller and half transparent.
			if (currentLast != null) {
				paint.setAlpha(127);
				paint.setColor(pointColor);
				for (ResultPoint point : currentLast) {
					canvas.drawCircle(frame.left + point.getX(), frame.top
							+ point.getY(), 3.0f, paint);
				}
			}
			// Redraws only the frame area after 10 ms, which keeps the scan line moving while no
			// result bitmap is shown.
			ViewfinderView.this.postInvalidateDelayed(10L, frame.left,
					frame.top, frame.right, frame.bottom);
		}
	}

	public void addPossibleResultPoint(ResultPoint point) {
		possibleResultPoints.add(point);
	}
}
