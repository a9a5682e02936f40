// Stand-in for FlutterBoost 1.x (not served by Maven Central): the settings FlutterBoost.init takes.
package com.idlefish.flutterboost;

import android.app.Application;
import android.content.Context;

import com.idlefish.flutterboost.interfaces.INativeRouter;

import java.util.Map;

import io.flutter.embedding.android.FlutterView;

/**
 * Concrete here, returning the values its constructor was given, whereas FlutterBoost's Platform
 * is abstract and a subclass supplies its methods.
 */
public class Platform {
    private final Application application;
    private final INativeRouter router;
    private final int whenEngineStart;
    private final FlutterView.RenderMode renderMode;
    public final boolean isDebug;

    Platform(Application application, INativeRouter router, int whenEngineStart, FlutterView.RenderMode renderMode, boolean isDebug) {
        this.application = application;
        this.router = router;
        this.whenEngineStart = whenEngineStart;
        this.renderMode = renderMode;
        this.isDebug = isDebug;
    }

    public Application getApplication() {
        return application;
    }

    public void openContainer(Context context, String url, Map<String, Object> urlParams, int requestCode, Map<String, Object> exts) {
        if (router != null) {
            router.openContainer(context, url, urlParams, requestCode, exts);
        }
    }

    public int whenEngineStart() {
        return whenEngineStart;
    }

    public FlutterView.RenderMode renderMode() {
        return renderMode;
    }
}
