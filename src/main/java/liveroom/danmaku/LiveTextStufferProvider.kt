package liveroom.danmaku

import app.ui.layout2.dp2px

/**
 * A single shared provider, with padding and shadow width given in dp and converted to pixels.
 */
object LiveTextStufferProvider : Function0<LiveTextCacheStuffer> {
    override fun invoke(): LiveTextCacheStuffer {
        return LiveTextCacheStuffer().apply {
            setPadding(10.dp2px())
            setShadowWidth(2.dp2px())
            setAlpha(1.0f)
        }
    }

}
