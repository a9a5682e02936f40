/*
 * Singleton factory that builds a new LiveTextCacheStuffer on each call, with 10dp horizontal
 * padding, 2dp vertical padding and scale 1.0.
 */
package liveroom.danmaku

import app.ui.layout2.dp2px

object LiveTextStufferProvider : Function0<LiveTextCacheStuffer> {
    override fun invoke(): LiveTextCacheStuffer {
        return LiveTextCacheStuffer().apply {
            setHorizontalPadding(dp2px(10))
            setVerticalPadding(dp2px(2))
            setScale(1.0f)
        }
    }

}
