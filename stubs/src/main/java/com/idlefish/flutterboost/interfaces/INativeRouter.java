// Stand-in for FlutterBoost 1.x (not served by Maven Central): the app's opener for pages asked for by Flutter.
package com.idlefish.flutterboost.interfaces;

import android.content.Context;

import java.util.Map;

public interface INativeRouter {

    void openContainer(Context context, String url, Map<String, Object> urlParams, int requestCode, Map<String, Object> exts);
}
