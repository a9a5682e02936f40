/*
 * Configures and starts FlutterBoost at app start, with BoostRouteOpener handling native page
 * opens, then registers the native channel plugin on its engine.
 */
package app.flutter.boost

import android.app.Application
import app.bridge.NativeChannelPlugin
import com.idlefish.flutterboost.FlutterBoost
import io.flutter.embedding.android.FlutterView

object FlutterBoostInitializer {
    fun init(app: Application) {
        val builder = FlutterBoost.ConfigBuilder(app, BoostRouteOpener)
        builder.isDebug(true)
        builder.whenEngineStart(FlutterBoost.ConfigBuilder.IMMEDIATELY)
        builder.renderMode(FlutterView.RenderMode.texture)
        FlutterBoost.instance().init(builder.build())
        // Comes after init so that the engine set up there gets the plugin.
        FlutterBoost.instance().engineProvider().plugins.add(NativeChannelPlugin())
    }
}
