package liveroom.danmaku;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.SpecialDanmaku;

/**
 * 弹幕文本的测量与绘制
 */
public class LiveTextCacheStuffer extends BaseCacheStuffer {

    /**
     * This cache is shared by all instances and keyed only by text size. The cached height keeps
     * the verticalPadding and scale in force when it was first measured, until clearCaches() clears it.
     */
    public static final Map<Float, Float> fontMetricsCache = new HashMap<>();
    public float scale = 1.0f;
    public int verticalPadding = 0;
    public int horizontalPadding = 0;


    @Override
    public void clearCaches() {
        fontMetricsCache.clear();
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread,
                  AndroidDisplayer.DisplayerConfig displayer) {
        // padding insets the text on both axes. When borderColor is non-zero, the text moves 4 more px so it
        // sits inside the rectangle drawn at the end.
        float realTop = top + danmaku.padding;
        float realLeft = left + danmaku.padding;

        if (danmaku.borderColor != 0) {
            realTop += 4;
            realLeft += 4;
        }

        displayer.definePaintParams(fromWorkerThread);
        TextPaint paint = displayer.getPaint(danmaku,
                fromWorkerThread);
        // drawBackground is empty here, so subclasses can paint under the text.
        drawBackground(danmaku, canvas, left, top);
        if (danmaku.lines != null) {
            if (danmaku.lines.length == 1) {
                // When hasStroke(danmaku) holds, a first pass with applyPaintConfig(..., true) is drawn,
                // shifted by sProjectionOffsetX and sProjectionOffsetY if HAS_PROJECTION is set. The
                // second pass is drawn over it.
                if (displayer.hasStroke(danmaku)) {
                    displayer.applyPaintConfig(danmaku, paint, true);
                    float dx = displayer.HAS_PROJECTION ? realLeft + displayer.sProjectionOffsetX : realLeft;
                    float dy = displayer.HAS_PROJECTION ? realTop + displayer.sProjectionOffsetY : realTop;
                    // Subtracting ascent, which is negative, puts the baseline so the glyph tops
                    // sit at dy.
                    drawText(danmaku, danmaku.lines[0], canvas, dx, dy - paint.ascent(),
                            paint);
                }
                displayer.applyPaintConfig(danmaku, paint, false);
                drawTextWithAlpha(danmaku, danmaku.lines[0], canvas, realLeft,
                        realTop - paint.ascent(), paint, fromWorkerThread);
            } else {
                // The height is split evenly between lines, for example paintHeight=60, padding=5 and
                // 2 lines give 25 px per line.
                float lineHeight = (danmaku.paintHeight - 2 * danmaku.padding) / danmaku.lines.length;
                for (int i = 0; i < danmaku.lines.length; i++) {
                    // Null or empty lines are skipped, but they still take their slot, so later
                    // lines keep their offset.
                    if (danmaku.lines[i] == null || danmaku.lines[i].length() == 0) {
                        continue;
                    }
                    if (displayer.hasStroke(danmaku)) {
                        displayer.applyPaintConfig(danmaku, paint, true);
                        float dx = displayer.HAS_PROJECTION ? realLeft + displayer.sProjectionOffsetX : realLeft;
                        float dy = displayer.HAS_PROJECTION ? realTop + (lineHeight * i) + displayer.sProjectionOffsetY : realTop + (lineHeight * i);
                        drawText(danmaku, danmaku.lines[i], canvas, dx, dy - paint.ascent(),
                                paint);
                    }
                    displayer.applyPaintConfig(danmaku, paint, false);
                    drawTextWithAlpha(danmaku, danmaku.lines[i], canvas, realLeft, (lineHeight * i) + realTop - paint.ascent(), paint, fromWorkerThread);
                }
            }
        } else {
            if (displayer.hasStroke(danmaku)) {
                displayer.applyPaintConfig(danmaku, paint, true);
                float dx = displayer.HAS_PROJECTION ? realLeft + displayer.sProjectionOffsetX : realLeft;
                float dy = displayer.HAS_PROJECTION ? realTop + displayer.sProjectionOffsetY : realTop;
                drawText(danmaku, null, canvas, dx, dy - paint.ascent(), paint);
            }
            displayer.applyPaintConfig(danmaku, paint, false);
            drawTextWithAlpha(danmaku, null, canvas, realLeft, realTop - paint.ascent(), paint, fromWorkerThread);
        }

        if (danmaku.underlineColor != 0) {
            Paint linePaint = displayer.getUnderlinePaint(danmaku);
            // Only when underlineColor is non-zero, a line is drawn across the full paintWidth,
            // UNDERLINE_HEIGHT above the bottom edge paintHeight.
            float bottomY = top + danmaku.paintHeight - displayer.UNDERLINE_HEIGHT;
            canvas.drawLine(left, bottomY, left + danmaku.paintWidth, bottomY, linePaint);
        }

        if (danmaku.borderColor != 0) {
            Paint framePaint = displayer.getBorderPaint(danmaku);
            canvas.drawRect(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight, framePaint);
        }
    }

    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {

    }


    public void drawText(BaseDanmaku danmaku, String lineText, Canvas canvas, float left,
                         float top, Paint paint) {
        if (lineText != null) {
            canvas.drawText(lineText, left, top, paint);
        } else {
            canvas.drawText(danmaku.text.toString(), left, top, paint);
        }
    }

    public void drawTextWithAlpha(BaseDanmaku danmaku, String lineText, Canvas canvas, float left,
                                  float top, TextPaint paint, boolean fromWorkerThread) {
        // Only worker-thread draws of SpecialDanmaku items are forced back to full opacity.
        if (fromWorkerThread && danmaku instanceof SpecialDanmaku) {
            paint.setAlpha(255);
        }

        if (lineText != null) {
            canvas.drawText(lineText, left, top, paint);
        } else {
            canvas.drawText(danmaku.text.toString(), left, top, paint);
        }
    }

    public void setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public Float measureFontHeight(Paint paint) {
        float size = paint.getTextSize();
        Float height = fontMetricsCache.get(size);
        if (height == null) {
            Paint.FontMetrics fm = paint.getFontMetrics();
            // The height is descent minus ascent plus leading, plus padding. For example, ascent
            // -15, descent 5, leading 0, padding 4 and scale 1.5 give 26.
            height = (fm.descent - fm.ascent + fm.leading + verticalPadding * scale);
            fontMetricsCache.put(size, height);
        }
        return height;
    }

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        // This sets paintWidth and paintHeight, which the draw method above uses for the frame, underline and line
        // spacing.
        if (danmaku.lines == null) {
            if (danmaku.text == null) {
                // With no text at all, the size is padding only.
                danmaku.paintWidth = 0 + horizontalPadding * scale;
                danmaku.paintHeight = 0 + verticalPadding * scale;
            } else {
                float width = paint.measureText(danmaku.text.toString());
                float height = measureFontHeight(paint);
                danmaku.paintWidth = width + horizontalPadding * scale;
                danmaku.paintHeight = height;
            }
        } else {
            float textHeight = measureFontHeight(paint);
            float maxTextWidth = 0;
            for (String line : danmaku.lines) {
                // Empty lines add no width. If every line is empty, the measured text width is 0.
                if (line.length() > 0) {
                    float lineWidth = paint.measureText(line);
                    maxTextWidth = Math.max(lineWidth + horizontalPadding * scale, maxTextWidth);
                }
            }
            danmaku.paintWidth = maxTextWidth;
            // For example, a 20 px text height and 3 lines give 60 px.
            danmaku.paintHeight = danmaku.lines.length * textHeight;
        }
    }

}
