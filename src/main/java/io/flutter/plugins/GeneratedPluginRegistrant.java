// In place of the registrant the Flutter tool generates: attaches the Flutter plugins whose Android side is in this tree.
package io.flutter.plugins;

import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * The engine calls registerWith when it is created. The native-bridge plugin is not listed: the
 * FlutterBoost initializer adds it itself.
 */
public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    public static void registerWith(FlutterEngine flutterEngine) {
        try {
            flutterEngine.getPlugins().add(new push.PushPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin push_message_plugin, push.PushPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new flutter.storage.FlutterStoragePlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin flutter_storage_lib, flutter.storage.FlutterStoragePlugin", e);
        }
    }
}
