/*
 * Lazy initializer that returns manager.createContext(); DanmakuManager uses it for its
 * danmakuContext.
 */
package liveroom.danmaku

import master.flame.danmaku.danmaku.model.android.DanmakuContext

class DanmakuContextProvider(private val manager: DanmakuManager) : Function0<DanmakuContext> {
        override fun invoke(): DanmakuContext {
            return manager.createContext()
        }

    }
