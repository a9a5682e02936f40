// Stand-in for the Flutter engine's Android API (not served by Maven Central): an engine that runs no Dart, only channels and plugins.
package io.flutter.embedding.engine;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;

public class FlutterEngine {
    private static final String TAG = "FlutterEngine";

    private final Context applicationContext;
    private final DartExecutor dartExecutor = new DartExecutor();
    private final Registry plugins = new Registry();

    public FlutterEngine(Context context) {
        this(context, null, true);
    }

    /**
     * The dartVmArgs argument is ignored in this stub, unlike the Flutter engine, which passes
     * these arguments to the Dart VM it starts.
     */
    public FlutterEngine(Context context, String[] dartVmArgs, boolean automaticallyRegisterPlugins) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (automaticallyRegisterPlugins) {
            registerGeneratedPlugins();
        }
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    /** Like the real engine: the app's generated registrant, if the app has one, adds its plugins. */
    private void registerGeneratedPlugins() {
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                    .getDeclaredMethod("registerWith", FlutterEngine.class)
                    .invoke(null, this);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException e) {
            Log.w(TAG, "No GeneratedPluginRegistrant: plugins must be added by hand");
        } catch (InvocationTargetException e) {
            Log.e(TAG, "Registering the generated plugins failed", e.getCause());
        }
    }

    private final class Registry implements PluginRegistry {
        private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> attached = new LinkedHashMap<>();

        /**
         * A new binding is made on each call in this stub, unlike the Flutter engine, which hands
         * every plugin the one binding it made once.
         */
        private FlutterPlugin.FlutterPluginBinding binding() {
            return new FlutterPlugin.FlutterPluginBinding(applicationContext, FlutterEngine.this, dartExecutor);
        }

        @Override
        public void add(FlutterPlugin plugin) {
            if (has(plugin.getClass())) {
                Log.w(TAG, "Plugin " + plugin.getClass().getName() + " is already attached to this engine");
                return;
            }
            attached.put(plugin.getClass(), plugin);
            plugin.onAttachedToEngine(binding());
        }

        @Override
        public boolean has(Class<? extends FlutterPlugin> pluginClass) {
            return attached.containsKey(pluginClass);
        }

        @Override
        public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
            return attached.get(pluginClass);
        }

        @Override
        public void remove(Class<? extends FlutterPlugin> pluginClass) {
            FlutterPlugin plugin = attached.remove(pluginClass);
            if (plugin != null) {
                plugin.onDetachedFromEngine(binding());
            }
        }

        @Override
        public void removeAll() {
            for (Class<? extends FlutterPlugin> pluginClass : new ArrayList<>(attached.keySet())) {
                remove(pluginClass);
            }
        }
    }
}
