/*
 * Singleton entry point that receives a Flutter method call together with its result callback.
 */
package app.bridge

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

object BridgeHandler {
    fun handleCall(call: MethodCall, result: MethodChannel.Result) {
    }
}
