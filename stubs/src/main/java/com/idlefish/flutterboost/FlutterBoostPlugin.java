// Stand-in for FlutterBoost 1.x (not served by Maven Central): the "flutter_boost" channel with its events and page requests.
package com.idlefish.flutterboost;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class FlutterBoostPlugin implements FlutterPlugin {
    private static FlutterBoostPlugin instance;

    private MethodChannel channel;
    private final Map<String, Set<EventListener>> listeners = new HashMap<>();

    public static FlutterBoostPlugin singleton() {
        if (instance == null) {
            throw new RuntimeException("FlutterBoostPlugin not register yet");
        }
        return instance;
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), "flutter_boost");
        channel.setMethodCallHandler(new BoostMethodHandler());
        instance = this;
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        channel = null;
    }

    public void addEventListener(String name, EventListener listener) {
        synchronized (listeners) {
            Set<EventListener> set = listeners.get(name);
            if (set == null) {
                set = new LinkedHashSet<>();
                listeners.put(name, set);
            }
            set.add(listener);
        }
    }

    public void removeEventListener(EventListener listener) {
        synchronized (listeners) {
            for (Set<EventListener> set : listeners.values()) {
                set.remove(listener);
            }
        }
    }

    /** Sends a named event to the Dart side. */
    public void sendEvent(String name, Map args) {
        Map<String, Object> event = new HashMap<>();
        event.put("name", name);
        event.put("arguments", args);
        channel.invokeMethod("__event__", event);
    }

    public interface EventListener {
        void onEvent(String name, Map<Object, Object> args);
    }

    private final class BoostMethodHandler implements MethodChannel.MethodCallHandler {
        @Override
        public void onMethodCall(MethodCall call, MethodChannel.Result result) {
            if ("__event__".equals(call.method)) {
                String name = call.argument("name");
                Map<Object, Object> args = call.argument("arguments");
                List<EventListener> targets;
                synchronized (listeners) {
                    Set<EventListener> set = listeners.get(name);
                    targets = set == null ? new ArrayList<EventListener>() : new ArrayList<>(set);
                }
                for (EventListener listener : targets) {
                    listener.onEvent(name, args);
                }
                result.success(null);
            } else if ("openPage".equals(call.method)) {
                // Opens the page through the app's router; the reply would come when that page
                // closes, which no Dart side waits for here.
                String url = call.argument("url");
                Map<String, Object> urlParams = call.argument("urlParams");
                Map<String, Object> exts = call.argument("exts");
                urlParams = urlParams == null ? new HashMap<String, Object>() : new HashMap<>(urlParams);
                Object code = urlParams.remove("requestCode");
                int requestCode = code == null ? 0 : Integer.parseInt(String.valueOf(code));
                FlutterBoost boost = FlutterBoost.instance();
                Context context = boost.currentActivity() != null ? boost.currentActivity() : boost.platform().getApplication();
                boost.platform().openContainer(context, url, urlParams, requestCode, exts);
            } else {
                // Every other method, such as closePage or pageOnStart, is answered as not
                // implemented in this stub, while FlutterBoost 1.x handles those too.
                result.notImplemented();
            }
        }
    }
}
