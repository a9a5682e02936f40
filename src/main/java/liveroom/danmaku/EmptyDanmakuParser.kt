/*
 * Parser whose parse always returns a new, empty Danmakus, so a prepared view starts with no
 * comments.
 */
package liveroom.danmaku

import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser

class EmptyDanmakuParser : BaseDanmakuParser() {

    public override fun parse(): Danmakus {
        return Danmakus()
    }
}
