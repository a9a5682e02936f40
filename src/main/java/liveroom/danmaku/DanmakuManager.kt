package liveroom.danmaku

import android.content.res.Resources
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

/**
 * The context and stuffer are lazy, and the context uses the stuffer, so the stuffer is created on
 * the context's first access.
 */
class DanmakuManager(val danmakuView: DanmakuView) {

    val danmakuContext : DanmakuContext by lazy(DanmakuContextProvider(this))
    val danmakuTextStuffer: LiveTextCacheStuffer by lazy(LiveTextStufferProvider)

    /**
     * Only the shown keys are configured: type 1 is limited to 5 lines, and types 1 and 5 do not
     * overlap.
     */
    fun createContext(): DanmakuContext {
        val context = DanmakuContext.a()

        context.apply {
            a(2, 2.0f)
            a(true)
            c(2.0f)
            // 设置滚动弹幕最大显示行数
            b(HashMap<Int, Int>().apply {
                put(1, 5)
            })
            // 设置是否禁止重叠
            a(HashMap<Int, Boolean>().apply {
                put(1, true)
                put(5, true)
            })
            a(danmakuTextStuffer, null)
        }

        return context
    }

    fun createParser(): BaseDanmakuParser {
        return DanmakuParserFactory()
    }

    fun pause() {
        danmakuView.p()
    }

    fun resume() {
        // Resumes only when the j() check on the view passes.
        if (danmakuView.j()) {
            danmakuView.m()
        }
    }

    fun restart() {
        // Restarts only when both view checks pass.
        if (danmakuView.j() && danmakuView.i()) {
            danmakuView.r()
        }
    }

    /**
     * The callback has to be set before a(parser, context) so that it receives the prepare events.
     */
    fun start(callback: DrawHandler.Callback?) {
        val danmakuParser = createParser()

        callback?.let { danmakuView.setCallback(it) }
        danmakuView.a(danmakuParser, danmakuContext)
        danmakuView.b(false)
        danmakuView.a(true)
    }

    /**
     * When A.a(1) returns null, the comment is dropped silently after the first log line.
     */
    fun addComment(liveComment: LiveCommentBean) {
        Logger.t("addDanmaku").d("message1:" + liveComment.message)
        danmakuContext.run {
            val danmaku = A.a(1)
            if (danmaku != null) {
                Logger.t("addDanmaku").d("message2:" + liveComment.message)
                danmaku.c = liveComment.message
                danmaku.m_3 = 5
                // The current user's comments differ only in n, set to 1 instead of 0.
                if (liveComment.userId == AccountManager.userId) {
                    danmaku.n = 1
                    danmaku.c(danmakuView.currentTime)
                    danmaku.y = true
                } else {
                    danmaku.n = 0
                    danmaku.c(danmakuView.currentTime)
                    danmaku.y = true
                }
                // A text size of 14sp is converted with the system display metrics, not the
                // activity's.
                danmaku.k = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, Resources.getSystem().displayMetrics)
                danmaku.f = -0x1
                danmaku.i = ServiceLocator.getColor(R.color.text_color_grey_lv2)
                danmakuView.b(danmaku)
            }
        }
    }

    /**
     * Only speeds 1 and 2 change anything; any other value leaves the settings unchanged.
     */
    fun setSpeed(speed: Int) {
        when (speed) {
            1 -> {
                danmakuTextStuffer.setAlpha(1.0f)
                danmakuContext.b(1.0f)
            }
            2 -> {
                danmakuTextStuffer.setAlpha(3.0f)
                danmakuContext.b(1.45f)
            }
        }
    }

}
