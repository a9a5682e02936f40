/*
 * Drives a DanmakuView for live comments. Each manager lazily builds one DanmakuContext and one
 * LiveTextCacheStuffer, and the context draws its text through that stuffer. start prepares the
 * view with a parser that loads nothing, so comments only appear through addComment, which builds
 * each one from the context's factory at the view's current time. pause, resume and restart
 * forward to the view with state checks, and setSpeed changes both the stuffer's scale and the
 * context's scroll speed.
 */
package liveroom.danmaku

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import app.account.AccountManager
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.LiveCommentBean
import com.orhanobut.logger.Logger
import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser
import master.flame.danmaku.ui.widget.DanmakuView
import service.locator.ServiceLocator
import java.util.HashMap

class DanmakuManager(val danmakuView: DanmakuView) {

    /**
     * The first access runs createContext, which also reads danmakuTextStuffer, so that builds the
     * stuffer too.
     */
    val danmakuContext : DanmakuContext by lazy(DanmakuContextProvider(this))
    /**
     * LiveTextStufferProvider builds a new stuffer on each call, so each manager gets its own
     * instance.
     */
    val danmakuTextStuffer: LiveTextCacheStuffer by lazy(LiveTextStufferProvider)

    fun createContext(): DanmakuContext {
        val context = DanmakuContext.create()

        context.apply {
            setDanmakuStyle(2, 2.0f)
            setDuplicateMergingEnabled(true)
            setScaleTextSize(2.0f)
            // 设置滚动弹幕最大显示行数
            setMaximumLines(HashMap<Int, Int>().apply {
                put(1, 5)
            })
            // 设置是否禁止重叠
            preventOverlapping(HashMap<Int, Boolean>().apply {
                put(1, true)
                put(5, true)
            })
            // The same stuffer that setSpeed rescales is attached here, so scale changes reach
            // drawn text.
            setCacheStuffer(danmakuTextStuffer, null)
        }

        return context
    }

    fun createParser(): BaseDanmakuParser {
        return EmptyDanmakuParser()
    }

    fun pause() {
        danmakuView.pause()
    }

    fun resume() {
        // Resumes only when the view's isPrepared() check passes.
        if (danmakuView.isPrepared()) {
            danmakuView.resume()
        }
    }

    fun restart() {
        // Restarting requires a prepared and paused view; otherwise the call does nothing.
        if (danmakuView.isPrepared() && danmakuView.isPaused()) {
            danmakuView.restart()
        }
    }

    /**
     * The callback has to be set before prepare(parser, context) so that it receives the prepare events.
     */
    fun start(callback: DrawHandler.Callback?) {
        val danmakuParser = createParser()

        // A null callback leaves any callback already set on the view in place.
        callback?.let { danmakuView.setCallback(it) }
        // First use of danmakuContext here builds the context if nothing accessed it earlier.
        danmakuView.prepare(danmakuParser, danmakuContext)
        danmakuView.showFPS(false)
        danmakuView.enableDanmakuDrawingCache(true)
    }

    /**
     * When mDanmakuFactory.createDanmaku(1) returns null, the comment is dropped silently after the first log line.
     */
    fun addComment(liveComment: LiveCommentBean) {
        Logger.t("addDanmaku").d("message1:" + liveComment.message)
        danmakuContext.run {
            val danmaku = mDanmakuFactory.createDanmaku(1)
            if (danmaku != null) {
                Logger.t("addDanmaku").d("message2:" + liveComment.message)
                danmaku.text = liveComment.message
                danmaku.padding = 5
                // The current user's comments differ only in priority, set to 1 instead of 0.
                if (liveComment.userId == AccountManager.getUserId()) {
                    danmaku.priority = 1
                    // Stamping the view's current time with isLive set makes the comment show at
                    // once rather than at a parsed timestamp.
                    danmaku.setTime(danmakuView.currentTime)
                    danmaku.isLive = true
                } else {
                    danmaku.priority = 0
                    danmaku.setTime(danmakuView.currentTime)
                    danmaku.isLive = true
                }
                // 14sp uses the system display metrics, not the app's: at density 3 and font scale
                // 1 this gives 42 pixels.
                danmaku.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, Resources.getSystem().displayMetrics)
                danmaku.textColor = Color.WHITE
                danmaku.textShadowColor = ServiceLocator.getColor(R.color.text_color_grey_lv2)
                danmakuView.addDanmaku(danmaku)
            }
        }
    }

    /**
     * Speed 1 gives scale 1.0 and scroll factor 1.0; speed 2 gives scale 3.0 and scroll factor
     * 1.45; any other value leaves both unchanged.
     */
    fun setSpeed(speed: Int) {
        when (speed) {
            1 -> {
                danmakuTextStuffer.setScale(1.0f)
                danmakuContext.setScrollSpeedFactor(1.0f)
            }
            2 -> {
                danmakuTextStuffer.setScale(3.0f)
                danmakuContext.setScrollSpeedFactor(1.45f)
            }
        }
    }

}
