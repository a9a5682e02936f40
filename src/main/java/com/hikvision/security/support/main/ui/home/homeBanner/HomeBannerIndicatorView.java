/*
 * Draws a row of rounded-rectangle dots and an active indicator that stretches, shrinks and slides
 * from one dot to the next as a ViewPager scrolls. onSizeChanged and setItemCount fill the
 * dotCenters and dotRightEdges arrays. onPageScrolled, onPageScrollStateChanged and onTouchEvent
 * then set currentIndex, targetIndex, pageOffset and isReversing, and onDraw reads that shared
 * state to choose between a resting and a moving drawing. The moving shape comes from
 * buildShapePath, which builds it around the origin from the control points made in initShapes,
 * scales each side by rightScale, leftScale and heightScale, and mirrors it with mirrorMatrix for
 * backward moves. A tap on a dot calls setCurrentItem on viewPager and sets clickLocked, which
 * mutes scroll callbacks until the pager goes idle.
 */
package com.hikvision.security.support.main.ui.home.homeBanner;

import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import app.screen.DensityUtils;

import java.util.Arrays;

/**
 * bannerIndicatorView
 */

public class HomeBannerIndicatorView extends View implements ViewPager.OnPageChangeListener {
    // logic
    public final float kappa = 0.55191505f;                                                    //control point factor
    /**
     * Values are in pixels and are set once in initShapes; the gap between dots is in dotSpacing,
     * so one dot centre lies dotWidth + dotSpacing from the next.
     */
    public int dotWidth, dotHeight, cornerRadius;                                        //width, height and corner radius of indicator
    /**
     * buildShapePath multiplies the right-side x values, the left-side x values and the top/bottom
     * y values by these; onDraw sets them from pageOffset, and with all three at 1 the plain dot
     * shape is drawn.
     */
    public float rightScale = 1.0f, leftScale = 1.0f, heightScale = 1.0f;                    //three state scale parameters
    /**
     * This public field is never assigned in this file, and onTouchEvent skips setCurrentItem
     * while it is null.
     */
    public HomeBannerViewPager viewPager;                                                        //the viewpager this dotView depends on
    public int viewWidth, viewHeight;                                                        //indicator width (including padding) and height (including padding)
    /**
     * Read from the WindowManager on the first measure while still 0, then reused as the default
     * width.
     */
    public int screenWidth;                                                                  //used when width is set to wrap_content
    public int defaultHeight;                                                                //used when height is set to wrap_content
    public int itemCount;                                                                    //item count in banner
    /**
     * computeDotPositions fills both arrays in ascending order from left to right; onTouchEvent
     * needs dotRightEdges sorted for its binary search.
     */
    public float[] dotCenters;                                                                //dot center points
    public float[] dotRightEdges;                                                            //dot right edge positions
    /**
     * Progress of the current move from 0 to 1 in either direction; onPageScrolled flips it for
     * backward scrolls, and any value above 0.98 makes onDraw draw the resting indicator at
     * targetIndex.
     */
    public float pageOffset;                                                                 //page offset
    public int currentIndex;                                                                 //index of the dot where the indicator moves from
    public int targetIndex = 1;                                                              //index of the dot where the indicator moves to
    public boolean isReversing;                                                              //true when the indicator moves to the next dot
    public TimeInterpolator interpolator = new DecelerateInterpolator();                     //interpolator
    /**
     * A tap in onTouchEvent sets this and onPageScrollStateChanged clears it once the pager is
     * idle; while it is set, onPageScrolled ignores scroll updates.
     */
    public boolean clickLocked = false;                                                      //clickLockFlag
    public int animDuration = 100;                                                           //animDuration
    public int inactiveColor = 0x88C5CED3;                                                       //inactiveColor
    public int activeColor = 0xFF98A2AB;                                                          //activeColor
    /**
     * Horizontal widening of the resting active dot: at 1.25, a dot of width w is drawn w * 1.25
     * wide around the same centre.
     */
    public float activeScale;                                                                //active dot scale factor

    // paint
    public Paint activePaint, inactivePaint;                                                 //paint of active and inactive shape
    /**
     * onDraw resets this at its start and buildShapePath refills it, so it only holds a valid
     * shape during a draw.
     */
    public Path shapePath;                                                                   //shape path
    /**
     * Flips x about 0; because the shape is built around the origin, this swaps its left and right
     * halves without moving its centre.
     */
    public Matrix mirrorMatrix;                                                              //mirror matrix

    public HomeBannerIndicatorView(Context context) {
        this(context, null);
    }

    public HomeBannerIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBannerIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes, paints and control points must exist before the first measure or draw, because
        // both read them.
        initShapes();
    }

    /**
     * measure
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The screen width is read once and kept, so later measures reuse the first value.
        if (screenWidth == 0) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            screenWidth = wm.getDefaultDisplay().getWidth();
        }
        // The width defaults to the screen width and the height to defaultHeight; measureDimension
        // resolves each against its spec.
        setMeasuredDimension(measureDimension(1, screenWidth, widthMeasureSpec),
            measureDimension(2, defaultHeight, heightMeasureSpec));
    }

    public final int measureDimension(int measureAxis, int defaultSize, int measureSpec) {
        int result = 0;
        // Despite its name, this holds the spec mode, not a size.
        int specMaxSize = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        // exact size: the default size, capped by the spec size
        if (specMaxSize == View.MeasureSpec.EXACTLY) {
            result = Math.min(defaultSize, specSize);
        } else {
            // other modes: the default size plus padding
            int padding = 0;
            if (measureAxis == 1) {
                padding = getPaddingLeft() + getPaddingRight();
            } else {
                padding = getPaddingTop() + getPaddingBottom();
            }
            // In AT_MOST and UNSPECIFIED modes the spec size is not applied, so the result can
            // exceed it; for example, a defaultHeight of 27 px with 4 px top and bottom padding
            // gives 35, even under an AT_MOST of 30.
            result = padding + defaultSize;
        }
        return result;
    }

    /**
     * init shape path and paint
     */
    public final void initShapes() {
        //init shape data
        dotWidth = DensityUtils.dpToPx(14);
        dotHeight = DensityUtils.dpToPx(6);
        cornerRadius = DensityUtils.dpToPx(3);
        dotSpacing = DensityUtils.dpToPx(12);
        // Integer math: a dotHeight of 18 px gives 18 * 3 / 2 = 27.
        defaultHeight = dotHeight * 3 / 2;

        //init paint
        activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        activePaint.setColor(activeColor);
        activePaint.setStyle(Paint.Style.FILL);

        inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        inactivePaint.setColor(inactiveColor);
        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setStrokeWidth(2);

        shapePath = new Path();

        //control vectors
        bottomRightCtrl = new PointF(dotWidth / 2.0f * kappa, dotHeight / 2.0f);
        // All points are relative to the dot centre, with y growing downward. The straight top and
        // bottom edges stop cornerRadius short of each side. Each *Ctrl point sits kappa of the
        // half-width or half-height along an edge, the usual factor for approximating a quarter
        // ellipse with one cubic Bézier.
        bottomRight = new PointF(dotWidth / 2.0f - cornerRadius, dotHeight / 2.0f);

        bottomCenter = new PointF(0, dotHeight / 2.0f);

        bottomLeft = new PointF(-dotWidth / 2.0f + cornerRadius, dotHeight / 2.0f);
        bottomLeftCtrl = new PointF(-dotWidth / 2.0f * kappa, dotHeight / 2.0f);

        topLeft = new PointF(-dotWidth / 2.0f + cornerRadius, -dotHeight / 2.0f);
        topCenter = new PointF(0, -dotHeight / 2.0f);
        topRight = new PointF(dotWidth / 2.0f - cornerRadius, -dotHeight / 2.0f);

        topRightCtrl = new PointF(dotWidth / 2.0f * kappa, -dotHeight / 2.0f);
        topLeftCtrl = new PointF(-dotWidth / 2.0f * kappa, -dotHeight / 2.0f);
        rightTopCtrl = new PointF(dotWidth / 2.0f, -dotHeight / 2.0f * kappa);
        rightCenter = new PointF(dotWidth / 2.0f, 0);
        rightBottomCtrl = new PointF(dotWidth / 2.0f, dotHeight / 2.0f * kappa);
        leftBottomCtrl = new PointF(-dotWidth / 2.0f, dotHeight / 2.0f * kappa);
        leftCenter = new PointF(-dotWidth / 2.0f, 0);
        leftTopCtrl = new PointF(-dotWidth / 2.0f, -dotHeight / 2.0f * kappa);

        //init mirror matrix
        mirrorMatrix = new Matrix();
        mirrorMatrix.preScale(-1f, 1f);

        activeScale = 1.25f;
    }

    //control points
    public PointF bottomRightCtrl;
    public PointF bottomRight;
    public PointF bottomCenter;
    public PointF bottomLeft;
    public PointF bottomLeftCtrl;

    public PointF topLeft;
    public PointF topCenter;
    public PointF topRight;

    public PointF topRightCtrl;
    public PointF topLeftCtrl;
    public PointF rightTopCtrl;
    public PointF rightCenter;
    public PointF rightBottomCtrl;
    public PointF leftBottomCtrl;
    public PointF leftCenter;
    public PointF leftTopCtrl;

    /**
     * topCenter->topRight->rightCenter->bottomRight->
     * bottomCenter->bottomLeft->leftCenter->topLeft->topCenter
     */
    public final void buildShapePath() {
        // Traces the outline clockwise on screen, starting at the top centre. Right-side x values
        // take rightScale, left-side x values take leftScale and top/bottom y values take
        // heightScale, while some control points keep one unscaled coordinate. The caller must
        // reset shapePath first and translate the canvas to the shape's centre, because every
        // point is relative to the origin.
        shapePath.moveTo(topCenter.x, topCenter.y * heightScale);
        shapePath.lineTo(topRight.x * rightScale, topRight.y * heightScale);
        shapePath.cubicTo(topRightCtrl.x, topRightCtrl.y * heightScale,
            rightTopCtrl.x * rightScale, rightTopCtrl.y, rightCenter.x * rightScale, rightCenter.y);
        shapePath.cubicTo(rightBottomCtrl.x * rightScale, rightBottomCtrl.y,
            bottomRightCtrl.x, bottomRightCtrl.y * heightScale,
            bottomRight.x, bottomRight.y * heightScale);
        shapePath.lineTo(bottomCenter.x * leftScale, bottomCenter.y * heightScale);
        shapePath.lineTo(bottomLeft.x * leftScale, bottomLeft.y * heightScale);
        shapePath.cubicTo(bottomLeftCtrl.x, bottomLeftCtrl.y * heightScale,
            leftBottomCtrl.x * leftScale, leftBottomCtrl.y, leftCenter.x * leftScale, leftCenter.y);
        shapePath.cubicTo(leftTopCtrl.x * leftScale, leftTopCtrl.y,
            topLeftCtrl.x, topLeftCtrl.y * heightScale, topLeft.x, topLeft.y * heightScale);
        shapePath.lineTo(topCenter.x, topCenter.y * heightScale);
        shapePath.close();
    }

    /**
     * only recompute positions of dots when measure or layout
     */
    public final void computeDotPositions() {
        // Restores the starting pair of dots 0 and 1, or sets 0 when there are no items.
        targetIndex = itemCount > 0 ? 1 : 0;
        dotCenters = new float[itemCount];
        dotRightEdges = new float[itemCount];

        int left;
        for (int i = 0; i < itemCount; i++) {
            // Spreads the dots symmetrically about the view's horizontal centre, one pitch of
            // dotWidth + dotSpacing apart; for example, 3 items with viewWidth 300 and a pitch of
            // 78 give centres 72, 150 and 228. viewWidth / 2 uses integer division, and the result
            // is truncated to int.
            left = (int) (viewWidth / 2 - (itemCount - 1f - i * 2) / 2 * (dotWidth + dotSpacing));
            dotCenters[i] = left;
            // Each right edge is the centre plus half the dot width; onTouchEvent searches these
            // edges to find the tapped dot.
            dotRightEdges[i] = left + dotWidth / 2f;
        }
    }

    /**
     * draw indicator shape
     */
    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until an item count is set.
        if (isEmpty()) return;

        // All later y values are relative to the vertical middle, matching shapes built around y =
        // 0.
        canvas.translate(0, viewHeight / 2f);

        // draw background
        shapePath.reset();

        // Eight values give each of the four corners equal x and y radii of cornerRadius.
        float[] radii = new float[8];
        radii[0] = cornerRadius;
        radii[1] = cornerRadius;
        radii[2] = cornerRadius;
        radii[3] = cornerRadius;
        radii[4] = cornerRadius;
        radii[5] = cornerRadius;
        radii[6] = cornerRadius;
        radii[7] = cornerRadius;
        Path tempPath;
        for (int i = 0; i < itemCount; i++) {
            tempPath = new Path();
            tempPath.addRoundRect(
                new RectF(dotCenters[i] - dotWidth / 2f, -dotHeight / 2f, dotCenters[i] + dotWidth / 2f, dotHeight / 2f),
                radii, Path.Direction.CW);
            // Every dot, including the active one, first gets the inactive background, and the
            // active shape is drawn over it.
            canvas.drawPath(tempPath, inactivePaint);
        }

        // 绘制选中图标(不需要动画时)
        if (pageOffset > 0.98) {
            // Near the end of a move, the indicator is drawn as a resting dot at targetIndex,
            // widened by activeScale, and the rest of the morph is skipped; the bounds check keeps
            // a stale index from reading past dotCenters.
            if (targetIndex >= 0 && targetIndex < dotCenters.length) {
                tempPath = new Path();
                tempPath.addRoundRect(new RectF(dotCenters[targetIndex] - dotWidth / 2f * activeScale,
                        -dotHeight / 2f, dotCenters[targetIndex] + dotWidth / 2f * activeScale, dotHeight / 2f), radii,
                    Path.Direction.CW);
                canvas.drawPath(tempPath, activePaint);
            }
            return;
        }

        // draw moving indicator
        canvas.translate(dotCenters[currentIndex], 0); //locate the center of indicator at the dot of currentIndex

        // scale the shape
        if (0.0f < pageOffset && pageOffset <= morphStart) {
            // Phase 1, pageOffset up to 0.5: only the right side stretches, from 1 to 2 times its
            // size; at 0.25, rightScale is 1.5.
            rightScale = pageOffset * 2.0f + 1.0f;
            leftScale = 1.0f;
            heightScale = 1.0f;
        }
        if (morphStart < pageOffset && pageOffset <= morphMid) {
            // Phase 2, 0.5 to 0.8: the right side eases back to 1.5, the left grows to 1.5 and the
            // height shrinks toward two thirds; at 0.65 the progress is 0.5, giving rightScale
            // 1.75, leftScale 1.25 and heightScale about 0.83.
            rightScale = 2.0f - morphProgress(morphStart, morphMid) * 0.5f;
            leftScale = morphProgress(morphStart, morphMid) * 0.5f + 1.0f;
            heightScale = 1.0f - morphProgress(morphStart, morphMid) / 3;
        }
        if (morphMid < pageOffset && pageOffset <= morphEnd) {
            // Phase 3, 0.8 to 0.9: the right side returns to 1, the left drops to morphRatio
            // (0.55) and the height returns to 1.
            rightScale = 1.5f - morphProgress(morphMid, morphEnd) * 0.5f;
            leftScale = 1.5f - morphProgress(morphMid, morphEnd) * (1.5f - morphRatio);
            heightScale = (2.0f + morphProgress(morphMid, morphEnd)) / 3;
        }
        if (morphEnd < pageOffset && pageOffset <= 1.0f) {
            // Phase 4, above 0.9: the left side grows from morphRatio back to 1, but only up to
            // 0.98 in practice, since larger offsets already took the resting branch.
            rightScale = 1.0f;
            heightScale = 1.0f;
            leftScale = morphProgress(morphEnd, 1.0f) * (1.0f - morphRatio) + morphRatio;
        }
        if (pageOffset == 1.0f || pageOffset == 0.0f) {
            // Both end points draw the plain shape, overriding any phase above.
            rightScale = leftScale = heightScale = 1.0f;
        }

        //move the shape
        boolean needTranslate = false;
        // The full move is the dot pitch times the index difference; it is negative when
        // targetIndex lies to the left.
        float deltaX = (targetIndex - currentIndex) * (dotWidth + dotSpacing);
        if (morphStart <= pageOffset && pageOffset <= morphEnd) {
            needTranslate = true;
            // Between morphStart and morphEnd the shape slides linearly; with a pitch of 78, a
            // move of one dot to the right and pageOffset 0.7, deltaX is 78 * 0.2 / 0.4 = 39.
            deltaX = deltaX * (pageOffset - morphStart) / (morphEnd - morphStart);
        } else if (morphEnd < pageOffset && pageOffset <= 1.0f) {
            needTranslate = true;
            // After morphEnd the shape sits on the target dot, and only its left side keeps
            // changing.
            deltaX = (targetIndex - currentIndex) * (dotWidth + dotSpacing);
        }
        if (needTranslate) canvas.translate(deltaX, 0);

        //build path and draw
        buildShapePath();
        if (!isReversing) {
            // The path is built stretching to the right; when isReversing is false it is mirrored,
            // so the stretch leads to the left.
            shapePath.transform(mirrorMatrix);
        }
        canvas.drawPath(shapePath, activePaint);
        if (needTranslate) canvas.save();
    }

    /**
     * size changed
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The sizes are kept for dot layout and touch hit-testing, and the dot positions are
        // recomputed because they depend on the width.
        viewWidth = w;
        viewHeight = h;
        computeDotPositions();
    }

    /**
     * whether empty
     */
    public final boolean isEmpty() {
        // Drawing and all page callbacks do nothing while this is true.
        return itemCount == 0;
    }

    /**
     * 当绑定的viewpage的page选择发生变化时的回调，主要作用
     * 判断不同的选择和不同的滑动操作
     * 以及对pageoffset数值的重设
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // A tapped move is finished by onPageScrollStateChanged instead, so intermediate scroll
        // updates are ignored.
        if (clickLocked) return;
        if (isEmpty()) return;
        // Maps an adapter position onto a dot index, which allows more pages than dots.
        position = getRealPosition(position);
        pageOffset = positionOffset;

        //direction before the cycle corrections below
        boolean initialReversing = !(currentIndex == 0 && position == itemCount - 1)
                                   && ((currentIndex == itemCount - 1 && position == 0)
                                       || position + positionOffset - currentIndex > 0);
        // The move counts as forward (true) when going from the last dot to the first, or when
        // position plus offset has passed currentIndex; a move from dot 0 to the last dot always
        // counts as backward.
        isReversing = initialReversing;

        //targetCenter
        targetIndex = isReversing ? currentIndex + 1 : currentIndex - 1;

        //transform pageOffset
        if (!isReversing) {
            // Backward scrolls report offsets falling from 1 to 0, so flipping keeps pageOffset
            // rising from 0 to 1 in both directions; a forward offset of exactly 0 means the page
            // has settled, and it is shown as a finished move.
            pageOffset = 1.0f - pageOffset;
        } else if (pageOffset == 0.0f) {
            pageOffset = 1.0f;
        }

        // At the ends the neighbouring index would fall off the row, so the target wraps: from the
        // last dot forward to dot 0, drawn mirrored, and from dot 0 backward to the last dot,
        // drawn unmirrored.
        if (currentIndex == itemCount - 1) {
            //cycle
            if (isReversing) {
                isReversing = false;
                targetIndex = 0;
            }
        } else if (currentIndex == 0) {
            if (!isReversing) {
                isReversing = true;
                targetIndex = itemCount - 1;
            }
        }

        //page settled: both indices point to the current page
        if (positionOffset == 0.0f) currentIndex = targetIndex = position;

        //the scroll passed the target dot: move on to the next pair of dots
        if (initialReversing && position + positionOffset > targetIndex) {
            // Example with 5 dots: currentIndex is 0 and targetIndex is 1, and the scroll reports
            // position 1 with offset 0.3; since 1.3 exceeds 1, the pair becomes 1 and 2.
            currentIndex = position;
            targetIndex = (position + 1) % itemCount;
        } else if (!initialReversing && position + positionOffset < targetIndex) {
            currentIndex = position;
            // Adding itemCount keeps the result non-negative, so position 0 wraps to the last dot.
            targetIndex = (position - 1 + itemCount) % itemCount;
        }

        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 here is the raw adapter position and is not mapped through getRealPosition;
        // selecting it forces the resting drawing.
        if (isEmpty()) return;
        if (position == 0) {
            pageOffset = 1.0f;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Ends a tapped move: the tap's target becomes the current dot, and pageOffset 1 makes
        // onDraw draw the resting indicator there.
        if (state == ViewPager.SCROLL_STATE_IDLE && clickLocked) {
            clickLocked = false;
            currentIndex = targetIndex;
            pageOffset = 1.0f;
            invalidate();
        }
    }

    public void setIndicatorColor(int color) {
        activeColor = color;
        // The paint is updated as well, because onDraw reads the colour only from activePaint.
        activePaint.setColor(color);
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        // Positions are recomputed at once; before the first layout viewWidth is still 0, and
        // onSizeChanged recomputes them later.
        computeDotPositions();
    }

    public int getRealPosition(int position) {
        // With 0 items the position is returned unchanged, which avoids a modulo by zero.
        return itemCount == 0 ? position : position % itemCount;
    }

    /**
     * 判断当前点击的position是否合理，在合理的情况下，
     * 更新位置并让viewpager滑动过去
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            float x = e.getX();
            float y = e.getY();
            // Only presses within the dot row's height, centred vertically, are handled; the
            // bounds use integer division.
            if (y <= viewHeight / 2 + dotHeight / 2 && y >= viewHeight / 2 - dotHeight / 2 && !clickLocked) {
                // For an x that is not in the array, binarySearch returns -(insertion point) - 1,
                // so this yields the first dot whose right edge lies beyond x; an exact match
                // gives a negative index and is ignored.
                int index = -Arrays.binarySearch(dotRightEdges, x) - 1;
                if (index >= 0 && index < itemCount) {
                    // Rejects presses in the gap left of the dot: x must be at or past the dot's
                    // left edge.
                    if (x + dotWidth / 2 >= dotCenters[index]) {
                        // targetIndex changes even when no page change follows.
                        targetIndex = index;
                        if (viewPager != null && currentIndex != targetIndex) {
                            viewPager.setCurrentItem(index);
                            clickLocked = true; //lock the item to be clicked
                            // Records the direction of the tapped move so onDraw knows whether to
                            // mirror.
                            isReversing = currentIndex < index ? true : false;
                        }
                    }
                }
                // A press in the dot row is consumed even when it misses every dot.
                return true;
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Dots 0 and 1 are the pair computeDotPositions leaves; on gaining focus, pageOffset 1
        // sends onDraw to its resting branch.
        if (hasWindowFocus && currentIndex == 0 && targetIndex == 1) {
            pageOffset = 1.0f;
            invalidate();
        }
    }

    /**
     * 按它占有的总时间的比例，来计算出
     * 一部分时期的中间百分比
     * 将动画平稳分成4部分
     */
    public final float morphProgress(float start, float end) {
        // Gives the fraction of [start, end] that pageOffset has covered; for start 0.8, end 0.9
        // and pageOffset 0.85, it is 0.5.
        return (pageOffset - start) / (end - start);
    }

    /**
     * The narrowest left-side scale, reached at morphEnd.
     */
    public float morphRatio = 0.55f;
    /**
     * These mark the boundaries of the four morph phases on the 0-to-1 pageOffset scale; the shape
     * starts sliding at morphStart and reaches the target dot at morphEnd.
     */
    public float morphStart = 0.5f;
    public float morphMid = 0.8f;
    public float morphEnd = 0.9f;

    /**
     * Gap between neighbouring dots in pixels, set in initShapes.
     */
    public int dotSpacing;
}
