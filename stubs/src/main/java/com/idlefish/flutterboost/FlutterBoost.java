// Stand-in for FlutterBoost 1.x (not served by Maven Central): sets up the stand-in engine, its plugins and the boost channel.
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.idlefish.flutterboost.containers.BoostFlutterActivity;
import com.idlefish.flutterboost.interfaces.INativeRouter;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoost {
    private static FlutterBoost instance;

    private Platform platform;
    private FlutterEngine engine;
    private Activity currentActivity;
    private boolean callbacksRegistered;

    public static synchronized FlutterBoost instance() {
        if (instance == null) {
            instance = new FlutterBoost();
        }
        return instance;
    }

    /** Keeps the settings; the engine starts now, or with the first (Flutter) activity, as whenEngineStart says. */
    public void init(Platform platform) {
        this.platform = platform;
        if (!callbacksRegistered) {
            platform.getApplication().registerActivityLifecycleCallbacks(new ActivityCallbacks());
            callbacksRegistered = true;
        }
        if (platform.whenEngineStart() == ConfigBuilder.IMMEDIATELY) {
            doInitialFlutter();
        }
    }

    /** Creates the engine once: the app's generated plugins and the boost channel plugin attach to it. */
    public void doInitialFlutter() {
        if (engine != null) {
            return;
        }
        engine = new FlutterEngine(platform.getApplication());
        // No Dart entrypoint is run on the new engine, unlike FlutterBoost 1.x, which starts the
        // Dart code here.
        engine.getPlugins().add(new FlutterBoostPlugin());
    }

    public FlutterEngine engineProvider() {
        return engine;
    }

    public FlutterBoostPlugin channel() {
        return FlutterBoostPlugin.singleton();
    }

    public Platform platform() {
        return platform;
    }

    public Activity currentActivity() {
        return currentActivity;
    }

    public static class ConfigBuilder {
        public static final int IMMEDIATELY = 0;
        public static final int FLUTTER_ACTIVITY_CREATED = 1;
        public static final int ANY_ACTIVITY_CREATED = 2;

        private final Application application;
        private final INativeRouter router;
        private boolean isDebug;
        private int whenEngineStart = ANY_ACTIVITY_CREATED;
        private FlutterView.RenderMode renderMode = FlutterView.RenderMode.texture;

        public ConfigBuilder(Application application, INativeRouter router) {
            this.application = application;
            this.router = router;
        }

        public ConfigBuilder isDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        public ConfigBuilder whenEngineStart(int whenEngineStart) {
            this.whenEngineStart = whenEngineStart;
            return this;
        }

        public ConfigBuilder renderMode(FlutterView.RenderMode renderMode) {
            this.renderMode = renderMode;
            return this;
        }

        public Platform build() {
            return new Platform(application, router, whenEngineStart, renderMode, isDebug);
        }
    }

    private final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            currentActivity = activity;
            int when = platform.whenEngineStart();
            if (when == ConfigBuilder.ANY_ACTIVITY_CREATED
                    || (when == ConfigBuilder.FLUTTER_ACTIVITY_CREATED && activity instanceof BoostFlutterActivity)) {
                doInitialFlutter();
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }
    }
}
