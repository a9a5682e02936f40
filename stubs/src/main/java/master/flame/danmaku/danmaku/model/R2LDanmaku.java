// Stand-in for DanmakuFlameMaster's R2LDanmaku (master.flame.danmaku, not served by Maven Central): a comment that scrolls from right to left.
package master.flame.danmaku.danmaku.model;

public class R2LDanmaku extends BaseDanmaku {

    public R2LDanmaku(long duration) {
        this.duration = duration;
    }

    @Override
    public int getType() {
        return TYPE_SCROLL_RL;
    }
}
