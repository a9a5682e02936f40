// Stand-in for DanmakuFlameMaster's DanmakuView (master.flame.danmaku, not served by Maven Central): scrolls the added comments from right to left over the view.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DanmakuTimer timer = new DanmakuTimer();
    private final Danmakus danmakus = new Danmakus();
    private final Set<BaseDanmaku> shown = new HashSet<>();
    private final Map<BaseDanmaku, Integer> rows = new HashMap<>();
    private final TextPaint fallbackPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private DrawHandler.Callback callback;
    private DanmakuContext config;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private boolean danmakuVisible = true;
    private boolean drawing;
    private long startUptime;
    private long pausedAt;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /**
     * Takes the parser's comments and the settings, then reports prepared() on the main thread.
     */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        // The parser runs here on the calling thread, before prepared() is posted to the main
        // thread; the library's view hands parsing to its own drawing thread.
        Danmakus initial = parser == null ? null : parser.getDanmakus();
        if (initial != null) {
            for (BaseDanmaku danmaku : initial.getCollection()) {
                danmakus.addItem(danmaku);
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                prepared = true;
                if (callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Ignored in this stub, so no counter is ever drawn; the library's view draws a
     * frames-per-second counter over the comments while this is on.
     */
    public void showFPS(boolean show) {
    }

    /**
     * Ignored in this stub; the library's view, when this is on, caches each comment's drawn text
     * in bitmaps and draws those instead of measuring and drawing the text every frame.
     */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public void start() {
        startUptime = SystemClock.uptimeMillis();
        started = true;
        paused = false;
        invalidate();
    }

    public void pause() {
        if (started && !paused) {
            paused = true;
            pausedAt = SystemClock.uptimeMillis();
        }
    }

    public void resume() {
        if (started && paused) {
            startUptime += SystemClock.uptimeMillis() - pausedAt;
            paused = false;
            invalidate();
        }
    }

    public boolean isPaused() {
        return !started || paused;
    }

    public void restart() {
        stop();
        start();
    }

    public void stop() {
        started = false;
        paused = false;
        invalidate();
    }

    public void show() {
        danmakuVisible = true;
        invalidate();
    }

    public void hide() {
        danmakuVisible = false;
        invalidate();
    }

    /** Play time in milliseconds since start, not counting pauses. */
    public long getCurrentTime() {
        if (!started) {
            return 0;
        }
        long now = paused ? pausedAt : SystemClock.uptimeMillis();
        return now - startUptime;
    }

    public void addDanmaku(BaseDanmaku item) {
        danmakus.addItem(item);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started || !danmakuVisible || config == null) {
            return;
        }
        long now = getCurrentTime();
        timer.update(now);
        if (callback != null) {
            callback.updateTimer(timer);
        }
        BaseCacheStuffer stuffer = config.getCacheStuffer();
        AndroidDisplayer.DisplayerConfig displayer = config.getDisplayerConfig();
        List<BaseDanmaku> active = new ArrayList<>();
        for (BaseDanmaku danmaku : danmakus.getCollection()) {
            if (now < danmaku.getTime()) {
                continue;
            }
            if (now >= danmaku.getTime() + danmaku.duration) {
                danmakus.removeItem(danmaku);
                rows.remove(danmaku);
                shown.remove(danmaku);
                continue;
            }
            active.add(danmaku);
        }
        for (BaseDanmaku danmaku : active) {
            TextPaint paint = displayer.getPaint(danmaku, false);
            if (danmaku.paintWidth < 0) {
                measure(danmaku, paint, stuffer);
            }
            Integer row = rows.get(danmaku);
            if (row == null) {
                row = pickRow(danmaku, now);
                rows.put(danmaku, row);
            }
            float progress = (now - danmaku.getTime()) / (float) danmaku.duration;
            float left = getWidth() - progress * (getWidth() + danmaku.paintWidth);
            float top = row * danmaku.paintHeight;
            if (stuffer != null) {
                stuffer.drawDanmaku(danmaku, canvas, left, top, false, displayer);
            } else {
                displayer.applyPaintConfig(danmaku, paint, false);
                canvas.drawText(String.valueOf(danmaku.text), left, top - paint.ascent(), paint);
            }
            if (shown.add(danmaku) && callback != null) {
                callback.danmakuShown(danmaku);
            }
        }
        if (!active.isEmpty()) {
            drawing = true;
            if (!paused) {
                postInvalidateOnAnimation();
            }
        } else if (drawing) {
            drawing = false;
            if (callback != null) {
                callback.drawingFinished();
            }
        }
    }

    private void measure(BaseDanmaku danmaku, TextPaint paint, BaseCacheStuffer stuffer) {
        if (danmaku.textSize < 0) {
            danmaku.textSize = 25 * getResources().getDisplayMetrics().density;
            paint.setTextSize(danmaku.textSize);
        }
        if (danmaku.textColor == 0) {
            danmaku.textColor = Color.WHITE;
        }
        if (stuffer != null) {
            stuffer.measure(danmaku, paint, false);
        } else {
            String text = String.valueOf(danmaku.text);
            danmaku.paintWidth = paint.measureText(text);
            danmaku.paintHeight = paint.descent() - paint.ascent();
        }
    }

    /** The first line whose last comment has fully entered the view, else the first line. */
    private int pickRow(BaseDanmaku danmaku, long now) {
        int lines = danmaku.paintHeight > 0 ? (int) (getHeight() / danmaku.paintHeight) : 1;
        int limit = config.getMaximumLines(danmaku.getType());
        if (limit > 0) {
            lines = Math.min(lines, limit);
        }
        lines = Math.max(lines, 1);
        for (int row = 0; row < lines; row++) {
            boolean free = true;
            for (Map.Entry<BaseDanmaku, Integer> entry : rows.entrySet()) {
                BaseDanmaku other = entry.getKey();
                if (entry.getValue() != row) {
                    continue;
                }
                float progress = (now - other.getTime()) / (float) other.duration;
                float right = getWidth() - progress * (getWidth() + other.paintWidth) + other.paintWidth;
                if (right > getWidth()) {
                    free = false;
                    break;
                }
            }
            if (free) {
                return row;
            }
        }
        return 0;
    }
}
