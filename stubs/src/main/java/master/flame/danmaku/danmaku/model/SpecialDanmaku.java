// Stand-in for DanmakuFlameMaster's SpecialDanmaku (master.flame.danmaku, not served by Maven Central): the positioned comment type; the app only tests for it.
package master.flame.danmaku.danmaku.model;

public class SpecialDanmaku extends BaseDanmaku {

    @Override
    public int getType() {
        return TYPE_SPECIAL;
    }
}
