/*
 * Draws a speech-bubble shape: a rounded rectangle with a triangular arrow on one side, filled
 * with a solid color or a bitmap. Builder collects the geometry and fill settings, and build()
 * rejects a missing RectF. The constructor then copies each setting into public fields through the
 * static accessors. On each draw, drawFill prepares the paint, resets the shared path, lets
 * buildPath pick the append method for the arrow side, and draws the result. The geometry always
 * comes from the RectF given to the builder, and when centered is set the append methods overwrite
 * arrowOffset as they run.
 */
package app.layout.bubble;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class BubbleDrawable extends Drawable {

    /**
     * Each side carries an int code from 0 to 3, so a side can be stored as a number and turned
     * back into a constant with fromValue.
     */
    public enum ArrowPosition {

        /**
         * Draws bubble arrow on the left
         */
        LEFT(0),

        /**
         * Draws bubble arrow on the right
         */
        RIGHT(1),

        /**
         * Draws bubble arrow on the top
         */
        TOP(2),

        /**
         * Draws bubble arrow on the bottom
         */
        BOTTOM(3);

        public int value;

        ArrowPosition(int value) {
            this.value = value;
        }

        /**
         * Scans every constant for a matching code. Any other number, such as 7 or -1, falls back
         * to LEFT through getDefault instead of throwing.
         */
        public static ArrowPosition fromValue(int value) {
            for (ArrowPosition position : values()) {
                if (value == position.getValue()) {
                    return position;
                }
            }
            return getDefault();
        }

        public int getValue() {
            return value;
        }

        public static ArrowPosition getDefault() {
            return LEFT;
        }

    }

    /**
     * Read by drawFill on every draw; with BITMAP and a null bitmap nothing is drawn.
     */
    public enum FillType {

        /**
         * Fill bubble with solid color
         */
        COLOR,

        /**
         * Fill bubble with bitmap fill
         */
        BITMAP
    }

    /**
     * Builder class for BubbleDrawable
     */
    public static class Builder {

        // Default values
        public RectF bounds;

        /**
         * For LEFT and RIGHT this is the arrow's depth across the side. For TOP and BOTTOM it is
         * the arrow's base length along the edge, so its meaning swaps with arrowWidth.
         */
        public float arrowHeight = 25f;

        /**
         * Used directly as the side of the square each corner arc is drawn in, so it acts as a
         * diameter: the default 20 gives corners of radius 10.
         */
        public float radius = 20f;

        /**
         * Arrow base length along the side for LEFT and RIGHT, and arrow depth for TOP and BOTTOM.
         */
        public float arrowWidth = 25f;

        /**
         * Distance from the top edge (LEFT, RIGHT) or the left edge (TOP, BOTTOM) of the bounds to
         * the start of the arrow base. It is overwritten during path building when centered is
         * set.
         */
        public float arrowOffset = 50f;

        public int color = Color.RED;

        /**
         * Only read when fillType is BITMAP; a null value makes drawFill skip drawing.
         */
        public Bitmap bitmap;

        public FillType fillType = FillType.COLOR;

        public ArrowPosition arrowPosition = ArrowPosition.LEFT;

        public boolean centered;

        public Builder() {
        }

        /**
         * Static readers that the BubbleDrawable constructor uses to copy each setting out of the
         * builder.
         */
        public static RectF bounds(Builder builder) {
            return builder.bounds;
        }

        public static float radius(Builder builder) {
            return builder.radius;
        }

        public static float arrowWidth(Builder builder) {
            return builder.arrowWidth;
        }

        public static float arrowHeight(Builder builder) {
            return builder.arrowHeight;
        }

        public static float arrowOffset(Builder builder) {
            return builder.arrowOffset;
        }

        public static int color(Builder builder) {
            return builder.color;
        }

        public static Bitmap bitmap(Builder builder) {
            return builder.bitmap;
        }

        public static ArrowPosition arrowPosition(Builder builder) {
            return builder.arrowPosition;
        }

        public static FillType fillType(Builder builder) {
            return builder.fillType;
        }

        public static boolean isCentered(Builder builder) {
            return builder.centered;
        }

        public Builder setBounds(RectF bounds) {
            this.bounds = bounds;
            return this;
        }

        public Builder setArrowWidth(float arrowWidth) {
            this.arrowWidth = arrowWidth;
            return this;
        }

        public Builder setArrowOffset(float arrowOffset) {
            this.arrowOffset = arrowOffset;
            return this;
        }

        public Builder setArrowHeight(float arrowHeight) {
            this.arrowHeight = arrowHeight;
            return this;
        }

        /**
         * Stores twice the given value because cornerRadius is used as the arc box size:
         * setRadius(10) stores 20, which gives corners of radius 10.
         */
        public Builder setRadius(float radius) {
            this.radius = radius * 2;
            return this;
        }

        /**
         * Also switches fillType to COLOR, so setFillType(BITMAP) must come after setColor to take
         * effect.
         */
        public Builder setColor(int color) {
            this.color = color;
            setFillType(FillType.COLOR);
            return this;
        }

        public Builder setArrowPosition(ArrowPosition arrowPosition) {
            this.arrowPosition = arrowPosition;
            return this;
        }

        public Builder setFillType(FillType fillType) {
            this.fillType = fillType;
            return this;
        }

        public Builder setCentered(boolean centered) {
            this.centered = centered;
            return this;
        }

        /**
         * Only bounds is checked; every other setting keeps its default when never set.
         */
        public BubbleDrawable build() {
            if (bounds == null) {
                throw new IllegalArgumentException("BubbleDrawable Rect can not be null");
            }

            return new BubbleDrawable(this);
        }

    }

    // Rect of the drawable
    public RectF bounds;

    // Radius of corners
    public float cornerRadius;

    // Width of the arrow
    public float arrowWidth;

    // Height of the arrow
    public float arrowHeight;

    // Offset of the arrow from the drawable starting coordinate
    public float arrowOffset;

    // Arrow position on the drawable
    public ArrowPosition arrowPosition;

    // Align the arrow with the center of the view
    public boolean centered;

    /**
     * Solid fill, alpha included; drawFill scales this alpha by the drawable alpha.
     */
    public int fillColor;

    public FillType fillType;

    public Bitmap bitmap;

    /**
     * Reused on every draw. drawFill resets it before buildPath because the append methods only
     * add segments.
     */
    public Path path = new Path();

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Created on the first BITMAP draw and kept afterwards, so it stays bound to the bitmap
     * present at that time.
     */
    public BitmapShader shader;

    /**
     * Drawable-level alpha from 0 to 255, kept separately because the COLOR branch of drawFill
     * overwrites the paint alpha on each draw.
     */
    private int alpha = 255;

    /**
     * bounds is taken by reference, so later changes to the builder's RectF also move the shape.
     * No setting is validated here.
     */
    public BubbleDrawable(BubbleDrawable.Builder builder) {
        bounds = BubbleDrawable.Builder.bounds(builder);
        cornerRadius = BubbleDrawable.Builder.radius(builder);
        arrowWidth = BubbleDrawable.Builder.arrowWidth(builder);
        arrowHeight = BubbleDrawable.Builder.arrowHeight(builder);
        arrowOffset = BubbleDrawable.Builder.arrowOffset(builder);
        fillColor = BubbleDrawable.Builder.color(builder);
        bitmap = BubbleDrawable.Builder.bitmap(builder);
        arrowPosition = BubbleDrawable.Builder.arrowPosition(builder);
        fillType = BubbleDrawable.Builder.fillType(builder);
        centered = BubbleDrawable.Builder.isCentered(builder);
    }

    /**
     * The body spans from bounds.left plus arrowHeight to the right edge, and the arrow fills the
     * strip of width arrowHeight on the left. The path runs clockwise: top edge, right corners,
     * bottom edge, bottom-left corner, then up the left side through the arrow and into the
     * top-left corner.
     */
    public final void appendLeftBubble(RectF bounds, Path path) {
        // Fix centers arrow and bubble
        if (centered) {
            // Recomputed on every path build and written back to the field. Height 100 with
            // arrowWidth 25 gives 37.5.
            arrowOffset = bounds.height() / 2 - arrowWidth / 2;
        }

        path.moveTo(bounds.left + arrowHeight + cornerRadius, bounds.top);
        path.lineTo(bounds.width() - cornerRadius, bounds.top);
        // A start angle of 270 with a sweep of 90 traces the top-right quarter from the top edge
        // down to the right edge. The later arcs follow the same clockwise pattern at 0, 90 and
        // 180.
        path.arcTo(
                new RectF(bounds.right - cornerRadius, bounds.top, bounds.right, bounds.top + cornerRadius),
                270, 90);

        path.lineTo(bounds.right, bounds.bottom - cornerRadius);
        path.arcTo(new RectF(bounds.right - cornerRadius, bounds.bottom - cornerRadius, bounds.right,
                bounds.bottom), 0, 90);

        path.lineTo(bounds.left + arrowHeight + cornerRadius, bounds.bottom);
        path.arcTo(
                new RectF(
                        bounds.left + arrowHeight,
                        bounds.bottom - cornerRadius,
                        bounds.left + arrowHeight + cornerRadius,
                        bounds.bottom),
                90,
                90);

        // The arrow's y values are arrowOffset measured from bounds.top. The tip sits on
        // bounds.left, halfway along arrowWidth.
        path.lineTo(bounds.left + arrowHeight, bounds.top + arrowOffset + arrowWidth);
        path.lineTo(bounds.left, bounds.top + arrowOffset + arrowWidth / 2);
        path.lineTo(bounds.left + arrowHeight, bounds.top + arrowOffset);
        path.lineTo(bounds.left + arrowHeight, bounds.top + cornerRadius);
        path.arcTo(
                new RectF(
                        bounds.left + arrowHeight,
                        bounds.top,
                        bounds.left + cornerRadius + arrowHeight,
                        bounds.top + cornerRadius),
                180,
                90);
        path.close();
    }

    /**
     * Mirror of the left bubble. The body ends at bounds.right minus arrowHeight, and the arrow is
     * drawn on the right edge, pointing outward, while the path goes down the right side.
     */
    public final void appendRightBubble(RectF bounds, Path path) {
        // Fix centers arrow and bubble
        if (centered) {
            // Same centering as the left bubble: height 100 with arrowWidth 25 puts the arrow base
            // at 37.5, so the tip lands at 50.
            arrowOffset = bounds.height() / 2 - arrowWidth / 2;
        }

        path.moveTo(bounds.left + cornerRadius, bounds.top);
        path.lineTo(bounds.width() - cornerRadius - arrowHeight, bounds.top);
        path.arcTo(
                new RectF(
                        bounds.right - cornerRadius - arrowHeight,
                        bounds.top,
                        bounds.right - arrowHeight,
                        bounds.top + cornerRadius),
                270,
                90);

        path.lineTo(bounds.right - arrowHeight, bounds.top + arrowOffset);
        // Tip of the arrow, on bounds.right and halfway along arrowWidth.
        path.lineTo(bounds.right, bounds.top + arrowOffset + arrowWidth / 2);
        path.lineTo(bounds.right - arrowHeight, bounds.top + arrowOffset + arrowWidth);
        path.lineTo(bounds.right - arrowHeight, bounds.bottom - cornerRadius);
        path.arcTo(
                new RectF(
                        bounds.right - cornerRadius - arrowHeight,
                        bounds.bottom - cornerRadius,
                        bounds.right - arrowHeight,
                        bounds.bottom),
                0,
                90);

        path.lineTo(bounds.left + arrowHeight, bounds.bottom);
        path.arcTo(
                new RectF(
                        bounds.left,
                        bounds.bottom - cornerRadius,
                        bounds.left + cornerRadius,
                        bounds.bottom),
                90,
                90);

        // Path.arcTo first draws a line from the current point to the arc's start. That line joins
        // the bottom-left arc to this top-left arc and forms the left edge.
        path.arcTo(
                new RectF(bounds.left, bounds.top, bounds.left + cornerRadius, bounds.top + cornerRadius),
                180,
                90);
        path.close();
    }

    /**
     * The arrow points up from a band of depth arrowWidth at the top. The body's top edge is at
     * bounds.top plus arrowWidth, and arrowHeight is the arrow's base length along that edge.
     */
    public final void appendTopBubble(RectF bounds, Path path) {
        // Fix centers arrow and bubble
        if (centered) {
            // Centering uses the width and arrowHeight here: width 200 with arrowHeight 25 gives
            // an offset of 87.5, which places the tip at left plus 100.
            arrowOffset = bounds.width() / 2 - arrowHeight / 2;
        }

        // Starts at the smaller of arrowOffset and cornerRadius. When the arrow sits nearer the
        // left than the corner size, for example offset 10 with cornerRadius 40, the top edge
        // begins at left plus 10 rather than past the arrow base.
        path.moveTo(bounds.left + Math.min(arrowOffset, cornerRadius), bounds.top + arrowWidth);
        path.lineTo(bounds.left + arrowOffset, bounds.top + arrowWidth);
        // Tip of the arrow, at bounds.top and halfway along the base.
        path.lineTo(bounds.left + arrowHeight / 2 + arrowOffset, bounds.top);
        path.lineTo(bounds.left + arrowHeight + arrowOffset, bounds.top + arrowWidth);
        path.lineTo(bounds.right - cornerRadius, bounds.top + arrowWidth);
        path.arcTo(new RectF(bounds.right - cornerRadius, bounds.top + arrowWidth, bounds.right,
                bounds.top + arrowWidth + cornerRadius), 270, 90);

        path.lineTo(bounds.right, bounds.bottom - cornerRadius);
        path.arcTo(new RectF(bounds.right - cornerRadius, bounds.bottom - cornerRadius, bounds.right,
                bounds.bottom), 0, 90);

        path.lineTo(bounds.left + cornerRadius, bounds.bottom);
        path.arcTo(new RectF(bounds.left, bounds.bottom - cornerRadius, bounds.left + cornerRadius,
                bounds.bottom), 90, 90);

        path.lineTo(bounds.left, bounds.top + arrowWidth + cornerRadius);
        path.arcTo(new RectF(bounds.left, bounds.top + arrowWidth, bounds.left + cornerRadius,
                bounds.top + arrowWidth + cornerRadius), 180, 90);
        path.close();
    }

    /**
     * The arrow points down from a band of depth arrowWidth at the bottom. The body's bottom edge
     * is at bounds.bottom minus arrowWidth.
     */
    public final void appendBottomBubble(RectF bounds, Path path) {
        // Fix centers arrow and bubble
        if (centered) {
            arrowOffset = (bounds.width() / 2) - (arrowHeight / 2);
        }

        path.moveTo(bounds.left + cornerRadius, bounds.top);
        path.lineTo(bounds.width() - cornerRadius, bounds.top);
        path.arcTo(
                new RectF(bounds.right - cornerRadius, bounds.top, bounds.right, bounds.top + cornerRadius),
                270, 90);

        path.lineTo(bounds.right, bounds.bottom - arrowWidth - cornerRadius);
        path.arcTo(
                new RectF(
                        bounds.right - cornerRadius,
                        bounds.bottom - cornerRadius - arrowWidth,
                        bounds.right,
                        bounds.bottom - arrowWidth),
                0,
                90);

        // Going right to left along the body's bottom edge: right end of the arrow base, tip at
        // bounds.bottom, then left end of the base.
        path.lineTo(bounds.left + arrowHeight + arrowOffset, bounds.bottom - arrowWidth);
        path.lineTo(bounds.left + arrowOffset + arrowHeight / 2, bounds.bottom);

        path.lineTo(bounds.left + arrowOffset, bounds.bottom - arrowWidth);

        // Same clamp as the start of the top bubble, so the edge does not run back past the arrow
        // base when arrowOffset is smaller than cornerRadius.
        path.lineTo(bounds.left + Math.min(cornerRadius, arrowOffset), bounds.bottom - arrowWidth);
        path.arcTo(
                new RectF(
                        bounds.left,
                        bounds.bottom - cornerRadius - arrowWidth,
                        bounds.left + cornerRadius,
                        bounds.bottom - arrowWidth),
                90,
                90);

        path.lineTo(bounds.left, bounds.top + cornerRadius);
        path.arcTo(
                new RectF(bounds.left, bounds.top, bounds.left + cornerRadius, bounds.top + cornerRadius),
                180,
                90);
        path.close();
    }

    /**
     * All drawing goes through drawFill.
     */
    @Override
    public void draw(Canvas canvas) {
        drawFill(canvas);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicHeight() {
        // Size is reported from the builder RectF and truncated to int, so a height of 99.8
        // reports 99. updateShaderMatrix scales the bitmap to these values.
        return (int) bounds.height();
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) bounds.width();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Only forwards to Drawable. The rect passed here is not stored, so the path geometry
        // keeps using the builder RectF.
        super.onBoundsChange(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        // Kept so drawFill can combine it with the fill color's own alpha. In BITMAP mode the
        // paint alpha set here is used unchanged.
        this.alpha = alpha;
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    /**
     * Configures the paint for the fill type, rebuilds the path from scratch and draws it. A
     * BITMAP fill with a null bitmap returns before touching the path, so nothing is drawn.
     */
    public final void drawFill(Canvas canvas) {
        switch (fillType) {
            case COLOR:
                paint.setColor(fillColor);
                // setColor replaced the paint alpha with the color's alpha, so the drawable alpha
                // is reapplied as a product. Color alpha 200 with drawable alpha 128 gives 200 *
                // 128 / 255 = 100 after integer division.
                paint.setAlpha(Color.alpha(fillColor) * alpha / 255);
                break;
            case BITMAP:
                if (bitmap == null) {
                    return;
                }
                if (shader == null) {
                    shader =
                            new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                }
                paint.setShader(shader);
                // Recomputed on each draw so the bitmap follows the current bounds.
                updateShaderMatrix();
                break;
        }
        path.reset();
        buildPath(arrowPosition, path);
        canvas.drawPath(path, paint);
    }

    /**
     * Dispatches on the side passed in, not on the field, and appends to the given path using the
     * builder RectF.
     */
    public final void buildPath(ArrowPosition arrowPosition, Path path) {
        switch (arrowPosition) {
            case LEFT:
                appendLeftBubble(bounds, path);
                break;
            case TOP:
                appendTopBubble(bounds, path);
                break;
            case RIGHT:
                appendRightBubble(bounds, path);
                break;
            case BOTTOM:
                appendBottomBubble(bounds, path);
                break;
        }
    }

    /**
     * Maps the bitmap onto the bubble's box: it scales to the intrinsic size, then shifts to
     * bounds.left and bounds.top. A 50 by 50 bitmap in a 100 by 200 box scales by 2 and 4. It
     * needs a non-null bitmap and shader, which drawFill ensures before calling.
     */
    public final void updateShaderMatrix() {
        Matrix matrix = new Matrix();
        matrix.set(null);

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        // Scaling is applied first and the translation after it, so the offset is not multiplied
        // by the scale.
        matrix.postScale(getIntrinsicWidth() / (float) bitmapWidth,
                getIntrinsicHeight() / (float) bitmapHeight);
        matrix.postTranslate(bounds.left, bounds.top);
        shader.setLocalMatrix(matrix);
    }

}
