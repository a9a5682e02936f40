/*
 * Receives FlutterBoost page-open requests and hands them to the app Router.
 */
package app.flutter.boost

import android.content.Context
import app.flutter.Router
import com.idlefish.flutterboost.Utils
import com.idlefish.flutterboost.interfaces.INativeRouter

object BoostRouteOpener : INativeRouter {
    override fun openContainer(context: Context?, path: String?, args: Map<String, Any>?, requestCode: Int, extras: Map<String, Any>?) {
        // The args go both into the assembled URL and, unchanged, as a separate argument.
        Router.openPage(context, Utils.assembleUrl(path, args), args, requestCode, extras)
    }
}
