/*
 * Exposes string key-value storage to Dart over the method channel flutter_storage_lib and hands
 * each operation to the shared SharedPrefsHelper. onAttachedToEngine must run before any call: it
 * creates the channel, registers this handler and keeps the application context that each call
 * passes on. Every call may name a fileName, which picks the preferences file.
 */
package flutter.storage

import android.content.Context
import flutter.storage.prefs.SharedPrefsHelper
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import java.io.IOException

class FlutterStoragePlugin: FlutterPlugin, MethodCallHandler {

  private lateinit var channel : MethodChannel
  private lateinit var context : Context

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    channel = MethodChannel(flutterPluginBinding.flutterEngine.dartExecutor, "flutter_storage_lib")
    channel.setMethodCallHandler(this)
    context = flutterPluginBinding.applicationContext
  }

  override fun onMethodCall(call: MethodCall, result: Result) {
    try {
      when (call.method) {
        "remove" -> {

         // A missing key skips the helper and answers false, as in the other branches.
         val key = call.argument<String>("key")
          val fileName = call.argument<String>("fileName")

          var rel :Boolean = false
          if(key != null){
            rel = SharedPrefsHelper.instance.remove2(context, key, fileName)

          }

          result.success(rel)

        }
        "contains" -> {
          val key = call.argument<String>("key")
          val fileName = call.argument<String>("fileName")
          var rel :Boolean = false
          if(key != null){
            rel = SharedPrefsHelper.instance.contains3(context, key, fileName)

          }

          result.success(rel)
        }
        "clear" -> {
          // The key is only checked for presence. clear empties the whole file, and without a key
          // it answers false.
          val key = call.argument<String>("key")
          val fileName = call.argument<String>("fileName")
          var rel :Boolean = false
          if(key != null){
            rel = SharedPrefsHelper.instance.clear2(context, fileName)

          }

          result.success(rel)
        }
        "setValue" -> {
          val key = call.argument<String>("key")
          val value = call.argument<String>("value")
          val fileName = call.argument<String>("fileName")

          var rel :Boolean = false
          // Both key and value must be present; the answer is the commit outcome.
          if(key != null && value != null){
            rel = SharedPrefsHelper.instance.putValue(context, key, value, fileName)
          }
          result.success(rel)
        }
        "getValue" -> {

          val key = call.argument<String>("key")
          val fileName = call.argument<String>("fileName")

          var rel :Boolean = false
          if(key != null){
            // A present key argument always answers with a string, which is empty when nothing is
            // stored. Only a missing key answers false, so Dart may receive either type.
            result.success(SharedPrefsHelper.instance.getValue(context, key, fileName))
          }else{
            result.success(rel)
          }
        }
        else -> {
          result.notImplemented()
        }
      }
    } catch (e: IOException) {
      // Only IOException becomes a channel error, with the method name as message and the
      // exception as details; other exceptions are not caught here.
      result.error("IOException encountered", call.method, e);
    }
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    channel.setMethodCallHandler(null)
  }

  companion object
}
