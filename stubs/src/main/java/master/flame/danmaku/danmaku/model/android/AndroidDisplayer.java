// Stand-in for DanmakuFlameMaster's AndroidDisplayer (master.flame.danmaku, not served by Maven Central): only its DisplayerConfig, the paints a cache stuffer draws with.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class AndroidDisplayer {

    public static class DisplayerConfig {

        public static final int BORDER_WIDTH = 4;
        public final int UNDERLINE_HEIGHT = 4;
        public int sProjectionOffsetX = 1;
        public int sProjectionOffsetY = 1;
        public boolean CONFIG_HAS_SHADOW = false;
        public boolean CONFIG_HAS_STROKE = true;
        public boolean CONFIG_HAS_PROJECTION = false;
        public boolean HAS_PROJECTION = CONFIG_HAS_PROJECTION;

        private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        private final TextPaint paintDuplicate = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        private final Paint underlinePaint = new Paint();
        private final Paint borderPaint = new Paint();
        private boolean hasShadow = CONFIG_HAS_SHADOW;
        private boolean hasStroke = CONFIG_HAS_STROKE;
        private float shadowRadius = 4;
        private float strokeWidth = 3.5f;
        private int projectionAlpha = 0xCC;
        float scaleTextSize = 1.0f;

        public DisplayerConfig() {
            underlinePaint.setStrokeWidth(UNDERLINE_HEIGHT);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(BORDER_WIDTH);
        }

        void setShadowRadius(float radius) {
            shadowRadius = radius;
        }

        void setStrokeWidth(float width) {
            paint.setStrokeWidth(width);
            paintDuplicate.setStrokeWidth(width);
            strokeWidth = width;
        }

        void setProjectionConfig(float offsetX, float offsetY, int alpha) {
            sProjectionOffsetX = (int) offsetX;
            sProjectionOffsetY = (int) offsetY;
            projectionAlpha = alpha;
        }

        /** 0 none, 1 shadow, 2 stroke, 3 projection; any other value shadow and stroke. */
        void setStyle(int style) {
            CONFIG_HAS_SHADOW = style == 1 || style < 0 || style > 3;
            CONFIG_HAS_STROKE = style == 2 || style < 0 || style > 3;
            CONFIG_HAS_PROJECTION = style == 3;
        }

        public void definePaintParams(boolean fromWorkerThread) {
            hasStroke = CONFIG_HAS_STROKE;
            hasShadow = CONFIG_HAS_SHADOW;
            HAS_PROJECTION = CONFIG_HAS_PROJECTION;
        }

        public TextPaint getPaint(BaseDanmaku danmaku, boolean fromWorkerThread) {
            TextPaint p;
            if (fromWorkerThread) {
                p = paint;
            } else {
                p = paintDuplicate;
                p.set(paint);
            }
            p.setTextSize(danmaku.textSize * scaleTextSize);
            if (!hasShadow || shadowRadius <= 0 || danmaku.textShadowColor == 0) {
                p.clearShadowLayer();
            } else {
                p.setShadowLayer(shadowRadius, 0, 0, danmaku.textShadowColor);
            }
            return p;
        }

        public boolean hasStroke(BaseDanmaku danmaku) {
            return (hasStroke || HAS_PROJECTION) && strokeWidth > 0 && danmaku.textShadowColor != 0;
        }

        /**
         * In this stub, alpha is always 255, or projectionAlpha for a projection stroke. The
         * library scales both by the transparency set on its DanmakuContext.
         */
        public void applyPaintConfig(BaseDanmaku danmaku, Paint p, boolean stroke) {
            if (stroke) {
                p.setStyle(HAS_PROJECTION ? Paint.Style.FILL : Paint.Style.STROKE);
                p.setColor(danmaku.textShadowColor & 0x00FFFFFF);
                p.setAlpha(HAS_PROJECTION ? projectionAlpha : 255);
            } else {
                p.setStyle(Paint.Style.FILL);
                p.setColor(danmaku.textColor & 0x00FFFFFF);
                p.setAlpha(255);
            }
        }

        public Paint getUnderlinePaint(BaseDanmaku danmaku) {
            underlinePaint.setColor(danmaku.underlineColor);
            return underlinePaint;
        }

        public Paint getBorderPaint(BaseDanmaku danmaku) {
            borderPaint.setColor(danmaku.borderColor);
            return borderPaint;
        }
    }
}
