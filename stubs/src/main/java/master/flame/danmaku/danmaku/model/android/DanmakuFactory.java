// Stand-in for DanmakuFlameMaster's DanmakuFactory (master.flame.danmaku, not served by Maven Central): makes comments of a type with the context's duration.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.R2LDanmaku;
import master.flame.danmaku.danmaku.model.SpecialDanmaku;

public class DanmakuFactory {

    public static final long REAL_DANMAKU_DURATION = 3800;

    private final DanmakuContext context;

    DanmakuFactory(DanmakuContext context) {
        this.context = context;
    }

    /**
     * Scrolling (1) and special (7) comments are made here; other types give null.
     */
    public BaseDanmaku createDanmaku(int type) {
        switch (type) {
            case BaseDanmaku.TYPE_SCROLL_RL:
                return new R2LDanmaku((long) (REAL_DANMAKU_DURATION * context.scrollSpeedFactor));
            case BaseDanmaku.TYPE_SPECIAL:
                return new SpecialDanmaku();
            default:
                return null;
        }
    }
}
