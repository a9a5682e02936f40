package app.router

import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostPlugin

/**
 * One shared router; its event channel is the Flutter boost channel.
 */
class ServiceRouter private constructor() {

    fun getEventChannel(): FlutterBoostPlugin = FlutterBoost.instance().channel()

    companion object {
        private val instance = ServiceRouter()

        @JvmStatic
        fun getInstance(): ServiceRouter = instance
    }
}
