package liveroom.danmaku;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import java.util.HashMap;
import java.util.Map;

import m.a.a.b.a.a.a_2;
import m.a.a.b.a.a.b_2;
import m.a.a.b.a.d_2;
import m.a.a.b.a.q_2;

/**
 * 弹幕文本的测量与绘制
 */
public class LiveTextCacheStuffer extends b_2 {

    /**
     * This cache is shared by all instances and keyed only by text size. The cached height keeps
     * the verticalPadding and scale in force when it was first measured, until a() clears it.
     */
    public static final Map<Float, Float> fontMetricsCache = new HashMap<>();
    public float scale = 1.0f;
    public int verticalPadding = 0;
    public int horizontalPadding = 0;


    @Override
    public void a() {
        fontMetricsCache.clear();
    }

    @Override
    public void a(d_2 danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread,
                  a_2.a_3 displayer) {
        // m_3 insets the text on both axes. When l is non-zero, the text moves 4 more px so it
        // sits inside the rectangle drawn at the end.
        float realTop = top + danmaku.m_3;
        float realLeft = left + danmaku.m_3;

        if (danmaku.l != 0) {
            realTop += 4;
            realLeft += 4;
        }

        displayer.a(fromWorkerThread);
        TextPaint paint = displayer.a(danmaku,
                fromWorkerThread);
        // drawBackground is empty here, so subclasses can paint under the text.
        drawBackground(danmaku, canvas, left, top);
        if (danmaku.d != null) {
            if (danmaku.d.length == 1) {
                // When c(danmaku) holds, a first pass with a(..., true) is drawn, shifted by k and
                // l if s is set. The second pass is drawn over it.
                if (displayer.c(danmaku)) {
                    displayer.a(danmaku, paint, true);
                    float dx = displayer.s ? realLeft + displayer.k : realLeft;
                    float dy = displayer.s ? realTop + displayer.l : realTop;
                    // Subtracting ascent, which is negative, puts the baseline so the glyph tops
                    // sit at dy.
                    drawText(danmaku, danmaku.d[0], canvas, dx, dy - paint.ascent(),
                            paint);
                }
                displayer.a(danmaku, paint, false);
                drawTextWithAlpha(danmaku, danmaku.d[0], canvas, realLeft,
                        realTop - paint.ascent(), paint, fromWorkerThread);
            } else {
                // The height is split evenly between lines, for example p=60, m_3=5 and 2 lines
                // give 25 px per line.
                float lineHeight = (danmaku.p - 2 * danmaku.m_3) / danmaku.d.length;
                for (int i = 0; i < danmaku.d.length; i++) {
                    // Null or empty lines are skipped, but they still take their slot, so later
                    // lines keep their offset.
                    if (danmaku.d[i] == null || danmaku.d[i].length() == 0) {
                        continue;
                    }
                    if (displayer.c(danmaku)) {
                        displayer.a(danmaku, paint, true);
                        float dx = displayer.s ? realLeft + displayer.k : realLeft;
                        float dy = displayer.s ? realTop + (lineHeight * i) + displayer.l : realTop + (lineHeight * i);
                        drawText(danmaku, danmaku.d[i], canvas, dx, dy - paint.ascent(),
                                paint);
                    }
                    displayer.a(danmaku, paint, false);
                    drawTextWithAlpha(danmaku, danmaku.d[i], canvas, realLeft, (lineHeight * i) + realTop - paint.ascent(), paint, fromWorkerThread);
                }
            }
        } else {
            if (displayer.c(danmaku)) {
                displayer.a(danmaku, paint, true);
                float dx = displayer.s ? realLeft + displayer.k : realLeft;
                float dy = displayer.s ? realTop + displayer.l : realTop;
                drawText(danmaku, null, canvas, dx, dy - paint.ascent(), paint);
            }
            displayer.a(danmaku, paint, false);
            drawTextWithAlpha(danmaku, null, canvas, realLeft, realTop - paint.ascent(), paint, fromWorkerThread);
        }

        if (danmaku.j != 0) {
            Paint linePaint = displayer.b(danmaku);
            // Only when j is non-zero, a line is drawn across the full o width, h above the bottom
            // edge p.
            float bottomY = top + danmaku.p - displayer.h;
            canvas.drawLine(left, bottomY, left + danmaku.o, bottomY, linePaint);
        }

        if (danmaku.l != 0) {
            Paint framePaint = displayer.a(danmaku);
            canvas.drawRect(left, top, left + danmaku.o, top + danmaku.p, framePaint);
        }
    }

    public void drawBackground(d_2 danmaku, Canvas canvas, float left, float top) {

    }


    public void drawText(d_2 danmaku, String lineText, Canvas canvas, float left,
                         float top, Paint paint) {
        if (lineText != null) {
            canvas.drawText(lineText, left, top, paint);
        } else {
            canvas.drawText(danmaku.c.toString(), left, top, paint);
        }
    }

    public void drawTextWithAlpha(d_2 danmaku, String lineText, Canvas canvas, float left,
                                  float top, TextPaint paint, boolean fromWorkerThread) {
        // Only worker-thread draws of q_2 items are forced back to full opacity.
        if (fromWorkerThread && danmaku instanceof q_2) {
            paint.setAlpha(255);
        }

        if (lineText != null) {
            canvas.drawText(lineText, left, top, paint);
        } else {
            canvas.drawText(danmaku.c.toString(), left, top, paint);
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
    public void a(d_2 danmaku, TextPaint paint, boolean fromWorkerThread) {
        // This sets o and p, which the draw method above uses for the frame, underline and line
        // spacing.
        if (danmaku.d == null) {
            if (danmaku.c == null) {
                // With no text at all, the size is padding only.
                danmaku.o = 0 + horizontalPadding * scale;
                danmaku.p = 0 + verticalPadding * scale;
            } else {
                float width = paint.measureText(danmaku.c.toString());
                float height = measureFontHeight(paint);
                danmaku.o = width + horizontalPadding * scale;
                danmaku.p = height + verticalPadding * scale;
            }
        } else {
            float textHeight = measureFontHeight(paint);
            float maxTextWidth = 0;
            for (String line : danmaku.d) {
                // Empty lines add no width. If every line is empty, the measured text width is 0.
                if (line.length() > 0) {
                    float lineWidth = paint.measureText(line);
                    maxTextWidth = Math.max(lineWidth + horizontalPadding * scale, maxTextWidth);
                }
            }
            danmaku.o = maxTextWidth + verticalPadding * scale;
            // For example, a 20 px text height and 3 lines give 44 px.
            danmaku.p = danmaku.d.length * textHeight;
        }
    }

}
