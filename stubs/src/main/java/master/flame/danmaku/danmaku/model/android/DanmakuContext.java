// Stand-in for DanmakuFlameMaster's DanmakuContext (master.flame.danmaku, not served by Maven Central): the settings a danmaku view draws with.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

public class DanmakuContext {

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory(this);
    public float scrollSpeedFactor = 1.0f;
    public float scaleTextSize = 1.0f;
    public boolean duplicateMergingEnabled;

    private final AndroidDisplayer.DisplayerConfig displayerConfig = new AndroidDisplayer.DisplayerConfig();
    private final Map<Integer, Integer> maximumLines = new HashMap<>();
    private final Map<Integer, Boolean> overlappingEnabled = new HashMap<>();
    private BaseCacheStuffer cacheStuffer;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /**
     * style 1 shadow (radius), 2 stroke (width), 3 projection (offset x, offset y, alpha), 0 none.
     */
    public DanmakuContext setDanmakuStyle(int style, float... values) {
        displayerConfig.setStyle(style);
        if (style == 1 && values.length > 0) {
            displayerConfig.setShadowRadius(values[0]);
        } else if (style == 2 && values.length > 0) {
            displayerConfig.setStrokeWidth(values[0]);
        } else if (style == 3 && values.length > 2) {
            displayerConfig.setProjectionConfig(values[0], values[1], (int) values[2]);
        }
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enable) {
        duplicateMergingEnabled = enable;
        return this;
    }

    /** Scales how long a scrolling comment stays: 2 makes it twice as slow. */
    public DanmakuContext setScrollSpeedFactor(float p) {
        scrollSpeedFactor = p;
        return this;
    }

    public DanmakuContext setScaleTextSize(float p) {
        scaleTextSize = p;
        displayerConfig.scaleTextSize = p;
        return this;
    }

    /** Per comment type, the most lines it may take; null clears the limits. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> pairs) {
        maximumLines.clear();
        if (pairs != null) {
            maximumLines.putAll(pairs);
        }
        return this;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> pairs) {
        overlappingEnabled.clear();
        if (pairs != null) {
            overlappingEnabled.putAll(pairs);
        }
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer cacheStuffer, BaseCacheStuffer.Proxy cacheStufferAdapter) {
        this.cacheStuffer = cacheStuffer;
        if (cacheStuffer != null) {
            cacheStuffer.setProxy(cacheStufferAdapter);
        }
        return this;
    }

    public BaseCacheStuffer getCacheStuffer() {
        return cacheStuffer;
    }

    public AndroidDisplayer.DisplayerConfig getDisplayerConfig() {
        return displayerConfig;
    }

    /** The line limit set for the type, or 0 for none. */
    public int getMaximumLines(int type) {
        Integer lines = maximumLines.get(type);
        return lines == null ? 0 : lines;
    }
}
